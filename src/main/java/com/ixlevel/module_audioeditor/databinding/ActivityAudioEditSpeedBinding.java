/*
 * Binds the speed-editing screen's layout to typed view references. inflate builds the view tree
 * from R.layout.activity_audio_edit_speed and passes it to bind. bind looks up the action bar,
 * track container and save label by id, then either wraps them with the root in a holder whose
 * fields never change or throws an exception naming the first id it could not find. Callers then
 * reach the views through the public final fields and getRoot.
 */
package com.ixlevel.module_audioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixlevel.module_audioeditor.R;
import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zenvatro.lib_audio_track.track.TrackContainerView;

public final class ActivityAudioEditSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final TrackContainerView trackContainerView;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so bind is the only way to get an instance, and each reference is assigned once here.
   */
  private ActivityAudioEditSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyActionBar myActionBar, @NonNull TrackContainerView trackContainerView,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.myActionBar = myActionBar;
    this.trackContainerView = trackContainerView;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioEditSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root takes no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioEditSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the parent only supplies layout params; the addView below
    // does the attaching, and it throws NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.activity_audio_edit_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioEditSpeedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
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

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new ActivityAudioEditSpeedBinding((ConstraintLayout) rootView, myActionBar,
          trackContainerView, tvSave);
    }
    // getResourceName returns a package:id/entry name, so a missing save label gives a message
    // ending in id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
