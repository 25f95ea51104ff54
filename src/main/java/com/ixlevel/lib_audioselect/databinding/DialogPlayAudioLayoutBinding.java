/*
 * Binds the dialog_play_audio_layout view: a cover image, a SeekBar, several time and name labels,
 * an ivMultiple image and a tvUse label. The inflate overloads build the tree and call bind. bind
 * looks up all eight children in order and builds an instance that holds them with the
 * ConstraintLayout root. If a child is missing, bind throws a NullPointerException with the name
 * of the first missing id, and no instance is created.
 */
package com.ixlevel.lib_audioselect.databinding;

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

import com.ixlevel.lib_audioselect.R;

/**
 * Every field refers to a view inside the inflated tree, so the references stay valid for as long
 * as that tree is kept.
 */
public final class DialogPlayAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMultiple;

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

  @NonNull
  public final TextView tvUse;

  private DialogPlayAudioLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView ivMultiple, @NonNull SeekBar seekBar,
      @NonNull TextView tvAudioDuration, @NonNull TextView tvAudioName, @NonNull TextView tvDuration,
      @NonNull TextView tvPlayTime, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivMultiple = ivMultiple;
    this.seekBar = seekBar;
    this.tvAudioDuration = tvAudioDuration;
    this.tvAudioName = tvAudioName;
    this.tvDuration = tvDuration;
    this.tvPlayTime = tvPlayTime;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root and not the parent; the parent
    // is used only for the root's layout params.
    View root = inflater.inflate(R.layout.dialog_play_audio_layout, parent, false);
    // The parent must be non-null when this flag is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayAudioLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so the break leaves it at the first view that failed. For
    // example, if seekBar is missing, id is R.id.seekBar, ivCover and ivMultiple have already been
    // found, and the five later lookups never run.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivMultiple;
      ImageView ivMultiple = rootView.findViewById(id);
      if (ivMultiple == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      // tvAudioDuration and tvDuration are separate ids, and each must be present on its own; one
      // cannot stand in for the other.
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

      id = R.id.tvUse;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogPlayAudioLayoutBinding((ConstraintLayout) rootView, ivCover, ivMultiple,
          seekBar, tvAudioDuration, tvAudioName, tvDuration, tvPlayTime, tvUse);
    }
    // getResourceName converts the stored id into its package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
