/*
 * Binds the shared track-editing layout to typed references for nine child views. These include a
 * FrameLayout for a bottom fragment, play and seek icons, a menu container, the action bar, a
 * TrackContainerView and labels for time and saving. inflate builds
 * R.layout.actvity_base_track_layout and passes it to bind. bind resolves the ids in a fixed
 * sequence and builds the holder only after all nine are found, otherwise it throws with the first
 * missing id's name.
 */
package com.ixlevel.module_audioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixlevel.module_audioeditor.R;
import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zenvatro.lib_audio_track.track.TrackContainerView;

public final class ActvityBaseTrackLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomFragmentContainer;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSeekAdd;

  @NonNull
  public final ImageView ivSeekReduction;

  @NonNull
  public final ConstraintLayout menuContainerView;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final TrackContainerView trackContainerView;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvSave;

  /**
   * Private; bind passes in only non-null views, so every field can be used without a null check.
   */
  private ActvityBaseTrackLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomFragmentContainer, @NonNull ImageView ivPlay,
      @NonNull ImageView ivSeekAdd, @NonNull ImageView ivSeekReduction,
      @NonNull ConstraintLayout menuContainerView, @NonNull MyActionBar myActionBar,
      @NonNull TrackContainerView trackContainerView, @NonNull TextView tvAudioTime,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.bottomFragmentContainer = bottomFragmentContainer;
    this.ivPlay = ivPlay;
    this.ivSeekAdd = ivSeekAdd;
    this.ivSeekReduction = ivSeekReduction;
    this.menuContainerView = menuContainerView;
    this.myActionBar = myActionBar;
    this.trackContainerView = trackContainerView;
    this.tvAudioTime = tvAudioTime;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvityBaseTrackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is free-standing until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvityBaseTrackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the parent only supplies layout params, then attaches through
    // addView when asked; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.actvity_base_track_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvityBaseTrackLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Each lookup must succeed before the next one runs. If ivSeekAdd is absent, the checks for
    // the six views after it never run and ivSeekAdd is named.
    missingId: {
      id = R.id.bottomFragmentContainer;
      FrameLayout bottomFragmentContainer = rootView.findViewById(id);
      if (bottomFragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivSeekAdd;
      ImageView ivSeekAdd = rootView.findViewById(id);
      if (ivSeekAdd == null) {
        break missingId;
      }

      id = R.id.ivSeekReduction;
      ImageView ivSeekReduction = rootView.findViewById(id);
      if (ivSeekReduction == null) {
        break missingId;
      }

      id = R.id.menuContainerView;
      ConstraintLayout menuContainerView = rootView.findViewById(id);
      if (menuContainerView == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      MyActionBar myActionBar = rootView.findViewById(id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.trackContainerView;
      TrackContainerView trackContainerView = rootView.findViewById(id);
      if (trackContainerView == null) {
        break missingId;
      }

      id = R.id.tvAudioTime;
      TextView tvAudioTime = rootView.findViewById(id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // All nine views were found; the root must still be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActvityBaseTrackLayoutBinding((ConstraintLayout) rootView, bottomFragmentContainer,
          ivPlay, ivSeekAdd, ivSeekReduction, menuContainerView, myActionBar, trackContainerView,
          tvAudioTime, tvSave);
    }
    // getResourceName gives a package:id/entry name, so a missing tvAudioTime produces a message
    // ending in id/tvAudioTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
