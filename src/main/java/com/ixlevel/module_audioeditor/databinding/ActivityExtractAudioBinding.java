/*
 * Binds the extract-audio screen's layout to typed references for its seven child views. These are
 * a bottom container, a play icon, the action bar, an ExtractAudioTrackView, a current-time label,
 * a save label and a VideoView. inflate creates the tree from R.layout.activity_extract_audio and
 * hands it to bind. bind resolves every id in a fixed order and only builds the holder once all of
 * them are found. getRoot returns the same root view that bind received.
 */
package com.ixlevel.module_audioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixlevel.module_audioeditor.R;
import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zenvatro.lib_audio_track.track.ExtractAudioTrackView;

public final class ActivityExtractAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final ExtractAudioTrackView trackView;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final VideoView videoView;

  /**
   * Only bind calls this, after every lookup has returned non-null, so none of the fields can hold
   * null.
   */
  private ActivityExtractAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull ImageView ivVideoPlay,
      @NonNull MyActionBar myActionBar, @NonNull ExtractAudioTrackView trackView,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvSave, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.ivVideoPlay = ivVideoPlay;
    this.myActionBar = myActionBar;
    this.trackView = trackView;
    this.tvCurrentTime = tvCurrentTime;
    this.tvSave = tvSave;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied, and the caller must attach the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout params without adding the
    // view; attaching happens only through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_extract_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractAudioBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // id is declared outside this block so that its last value is still readable after a break.
    // Lookups run in field order, so if ivVideoPlay and videoView are both absent, only
    // ivVideoPlay is reported.
    missingId: {
      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      ImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      MyActionBar myActionBar = rootView.findViewById(id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.trackView;
      ExtractAudioTrackView trackView = rootView.findViewById(id);
      if (trackView == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityExtractAudioBinding((ConstraintLayout) rootView, bottomContainer,
          ivVideoPlay, myActionBar, trackView, tvCurrentTime, tvSave, videoView);
    }
    // Turns the numeric id into its package:id/entry name for the message; an id unknown to the
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
