/*
 * Binds the fragment_audio_mix layout to typed fields: a RecyclerView, ten VerticalMixSeekBar
 * controls and two TextViews under a ConstraintLayout root. Both inflate overloads funnel into
 * bind, and bind can also take a root that was inflated elsewhere. bind looks up all thirteen
 * views in a fixed order and builds the binding only when every one is found. The first missing
 * view aborts binding with a NullPointerException that names its resource.
 */
package com.ixlevel.module_audioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixlevel.module_audioeditor.R;
import com.ixlevel.module_audioeditor.view.VerticalMixSeekBar;

public final class FragmentAudioMixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMixView;

  /**
   * The seek bars follow name order, which puts seekBar10 right after seekBar1; bind passes them
   * to the private constructor by position in that same order, so the parameter list and the call
   * must stay aligned.
   */
  @NonNull
  public final VerticalMixSeekBar seekBar1;

  @NonNull
  public final VerticalMixSeekBar seekBar10;

  @NonNull
  public final VerticalMixSeekBar seekBar2;

  @NonNull
  public final VerticalMixSeekBar seekBar3;

  @NonNull
  public final VerticalMixSeekBar seekBar4;

  @NonNull
  public final VerticalMixSeekBar seekBar5;

  @NonNull
  public final VerticalMixSeekBar seekBar6;

  @NonNull
  public final VerticalMixSeekBar seekBar7;

  @NonNull
  public final VerticalMixSeekBar seekBar8;

  @NonNull
  public final VerticalMixSeekBar seekBar9;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  private FragmentAudioMixBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMixView, @NonNull VerticalMixSeekBar seekBar1,
      @NonNull VerticalMixSeekBar seekBar10, @NonNull VerticalMixSeekBar seekBar2,
      @NonNull VerticalMixSeekBar seekBar3, @NonNull VerticalMixSeekBar seekBar4,
      @NonNull VerticalMixSeekBar seekBar5, @NonNull VerticalMixSeekBar seekBar6,
      @NonNull VerticalMixSeekBar seekBar7, @NonNull VerticalMixSeekBar seekBar8,
      @NonNull VerticalMixSeekBar seekBar9, @NonNull TextView tvMax, @NonNull TextView tvMin) {
    this.rootView = rootView;
    this.rvMixView = rvMixView;
    this.seekBar1 = seekBar1;
    this.seekBar10 = seekBar10;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.seekBar4 = seekBar4;
    this.seekBar5 = seekBar5;
    this.seekBar6 = seekBar6;
    this.seekBar7 = seekBar7;
    this.seekBar8 = seekBar8;
    this.seekBar9 = seekBar9;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioMixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used here only to build the root's layout parameters; attaching happens
    // in the next step, so the returned view is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_audio_mix, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and that case needs a non-null parent, or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioMixBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.rvMixView;
      RecyclerView rvMixView = rootView.findViewById(id);
      if (rvMixView == null) {
        break missingId;
      }

      // Lookups run in field order, so if both seekBar1 and seekBar5 are absent the error names
      // seekBar1.
      id = R.id.seekBar1;
      VerticalMixSeekBar seekBar1 = rootView.findViewById(id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.seekBar10;
      VerticalMixSeekBar seekBar10 = rootView.findViewById(id);
      if (seekBar10 == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      VerticalMixSeekBar seekBar2 = rootView.findViewById(id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.seekBar3;
      VerticalMixSeekBar seekBar3 = rootView.findViewById(id);
      if (seekBar3 == null) {
        break missingId;
      }

      id = R.id.seekBar4;
      VerticalMixSeekBar seekBar4 = rootView.findViewById(id);
      if (seekBar4 == null) {
        break missingId;
      }

      id = R.id.seekBar5;
      VerticalMixSeekBar seekBar5 = rootView.findViewById(id);
      if (seekBar5 == null) {
        break missingId;
      }

      id = R.id.seekBar6;
      VerticalMixSeekBar seekBar6 = rootView.findViewById(id);
      if (seekBar6 == null) {
        break missingId;
      }

      id = R.id.seekBar7;
      VerticalMixSeekBar seekBar7 = rootView.findViewById(id);
      if (seekBar7 == null) {
        break missingId;
      }

      id = R.id.seekBar8;
      VerticalMixSeekBar seekBar8 = rootView.findViewById(id);
      if (seekBar8 == null) {
        break missingId;
      }

      id = R.id.seekBar9;
      VerticalMixSeekBar seekBar9 = rootView.findViewById(id);
      if (seekBar9 == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = rootView.findViewById(id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding a view of another type
      // gets this far and then fails with a ClassCastException.
      return new FragmentAudioMixBinding((ConstraintLayout) rootView, rvMixView, seekBar1, seekBar10,
          seekBar2, seekBar3, seekBar4, seekBar5, seekBar6, seekBar7, seekBar8, seekBar9, tvMax,
          tvMin);
    }
    // Turns the id left by the break into its resource name, so a missing tvMin yields a message
    // ending in id/tvMin instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
