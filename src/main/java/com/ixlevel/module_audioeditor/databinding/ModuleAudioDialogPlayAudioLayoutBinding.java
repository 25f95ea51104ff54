/*
 * Binds module_audio_dialog_play_audio_layout, exposing the cover ImageView, one SeekBar and four
 * TextViews under a ConstraintLayout root. Inflation goes through bind, which resolves the six
 * views one after another and stops at the first missing id. A binding returned from bind
 * therefore has every field set, and those fields cannot be reassigned.
 */
package com.ixlevel.module_audioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixlevel.module_audioeditor.R;

public final class ModuleAudioDialogPlayAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvAudioDuration;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPlayTime;

  private ModuleAudioDialogPlayAudioLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull SeekBar seekBar, @NonNull TextView tvAudioDuration,
      @NonNull TextView tvAudioName, @NonNull TextView tvDuration, @NonNull TextView tvPlayTime) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.seekBar = seekBar;
    this.tvAudioDuration = tvAudioDuration;
    this.tvAudioName = tvAudioName;
    this.tvDuration = tvDuration;
    this.tvPlayTime = tvPlayTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAudioDialogPlayAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAudioDialogPlayAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout parameters, and attaching is done by hand
    // below, so bind receives the layout root rather than the container.
    View root = inflater.inflate(R.layout.module_audio_dialog_play_audio_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAudioDialogPlayAudioLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      // tvAudioDuration and tvDuration are two separate views with separate ids, and both must
      // exist in the layout for binding to succeed.
      id = R.id.tvAudioDuration;
      TextView tvAudioDuration = rootView.findViewById(id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      id = R.id.tvAudioName;
      TextView tvAudioName = rootView.findViewById(id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvPlayTime;
      TextView tvPlayTime = rootView.findViewById(id);
      if (tvPlayTime == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point; the cast throws a ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new ModuleAudioDialogPlayAudioLayoutBinding((ConstraintLayout) rootView, ivCover,
          seekBar, tvAudioDuration, tvAudioName, tvDuration, tvPlayTime);
    }
    // Resolves the id left by the failing lookup to its resource name for the message; if
    // tvPlayTime is missing, the message names the id/tvPlayTime entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
