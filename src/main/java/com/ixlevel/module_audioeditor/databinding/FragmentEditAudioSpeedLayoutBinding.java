/*
 * Binds the fragment_edit_audio_speed_layout layout: two SeekBars, sbSpeedBar and sbAudioTone, and
 * four TextViews under a ConstraintLayout root. Callers either inflate through one of the inflate
 * overloads or pass an existing root to bind. Either way, bind resolves all six views before it
 * builds the binding, so a returned instance never holds a null field.
 */
package com.ixlevel.module_audioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixlevel.module_audioeditor.R;

public final class FragmentEditAudioSpeedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind looks up sbAudioTone first because lookups follow this alphabetical field order, not the
   * on-screen layout; when several views are missing, the error reports the earliest name in this
   * order.
   */
  @NonNull
  public final SeekBar sbAudioTone;

  @NonNull
  public final SeekBar sbSpeedBar;

  @NonNull
  public final TextView tvAudioSpeed;

  @NonNull
  public final TextView tvAudioTone;

  @NonNull
  public final TextView tvSpeedValue;

  @NonNull
  public final TextView tvToneValue;

  private FragmentEditAudioSpeedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar sbAudioTone, @NonNull SeekBar sbSpeedBar, @NonNull TextView tvAudioSpeed,
      @NonNull TextView tvAudioTone, @NonNull TextView tvSpeedValue, @NonNull TextView tvToneValue) {
    this.rootView = rootView;
    this.sbAudioTone = sbAudioTone;
    this.sbSpeedBar = sbSpeedBar;
    this.tvAudioSpeed = tvAudioSpeed;
    this.tvAudioTone = tvAudioTone;
    this.tvSpeedValue = tvSpeedValue;
    this.tvToneValue = tvToneValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAudioSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAudioSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches separately, so a non-null parent only contributes
    // layout parameters and bind receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_edit_audio_speed_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and the parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAudioSpeedLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.sbAudioTone;
      SeekBar sbAudioTone = rootView.findViewById(id);
      if (sbAudioTone == null) {
        break missingId;
      }

      id = R.id.sbSpeedBar;
      SeekBar sbSpeedBar = rootView.findViewById(id);
      if (sbSpeedBar == null) {
        break missingId;
      }

      id = R.id.tvAudioSpeed;
      TextView tvAudioSpeed = rootView.findViewById(id);
      if (tvAudioSpeed == null) {
        break missingId;
      }

      id = R.id.tvAudioTone;
      TextView tvAudioTone = rootView.findViewById(id);
      if (tvAudioTone == null) {
        break missingId;
      }

      id = R.id.tvSpeedValue;
      TextView tvSpeedValue = rootView.findViewById(id);
      if (tvSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvToneValue;
      TextView tvToneValue = rootView.findViewById(id);
      if (tvToneValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type fails here with a
      // ClassCastException even though all six children were found.
      return new FragmentEditAudioSpeedLayoutBinding((ConstraintLayout) rootView, sbAudioTone,
          sbSpeedBar, tvAudioSpeed, tvAudioTone, tvSpeedValue, tvToneValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
