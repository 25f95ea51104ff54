/*
 * Binds the audio-merge fragment's layout, holding a bottom add container, a
 * TrackOperationContainerView and an add-audio label under a ConstraintLayout root. inflate builds
 * R.layout.fragment_audio_merge and passes it to bind. bind resolves the three ids in order, then
 * either builds the holder or throws with the first id it could not find. A fragment can inflate
 * this into its container by passing a parent with attach false.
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
import com.zenvatro.lib_audio_track.track.TrackOperationContainerView;

public final class FragmentAudioMergeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomAddContainer;

  @NonNull
  public final TrackOperationContainerView trackOperationContainerView;

  @NonNull
  public final TextView tvAddAudio;

  /**
   * Private; bind calls it only once all three child views are found.
   */
  private FragmentAudioMergeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomAddContainer,
      @NonNull TrackOperationContainerView trackOperationContainerView,
      @NonNull TextView tvAddAudio) {
    this.rootView = rootView;
    this.bottomAddContainer = bottomAddContainer;
    this.trackOperationContainerView = trackOperationContainerView;
    this.tvAddAudio = tvAddAudio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent only shapes the layout params; addView
    // attaches when asked and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_audio_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioMergeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // If bottomAddContainer and tvAddAudio are both absent, the exception names only
    // bottomAddContainer, the first one checked.
    missingId: {
      id = R.id.bottomAddContainer;
      ConstraintLayout bottomAddContainer = rootView.findViewById(id);
      if (bottomAddContainer == null) {
        break missingId;
      }

      id = R.id.trackOperationContainerView;
      TrackOperationContainerView trackOperationContainerView = rootView.findViewById(id);
      if (trackOperationContainerView == null) {
        break missingId;
      }

      id = R.id.tvAddAudio;
      TextView tvAddAudio = rootView.findViewById(id);
      if (tvAddAudio == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, or it throws ClassCastException.
      return new FragmentAudioMergeBinding((ConstraintLayout) rootView, bottomAddContainer,
          trackOperationContainerView, tvAddAudio);
    }
    // The id kept from the failed lookup becomes a package:id/entry name, such as id/tvAddAudio,
    // in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
