/*
 * Binds the fragment_local_audio_layout view, a ConstraintLayout root holding one RecyclerView for
 * the audio list. inflate creates the tree and hands it to bind. bind checks that the list exists,
 * then wraps the list and its root; otherwise it throws, naming the missing id.
 */
package com.ixlevel.lib_audioselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixlevel.lib_audioselect.R;

public final class FragmentLocalAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAudioListView;

  private FragmentLocalAudioLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAudioListView) {
    this.rootView = rootView;
    this.rvAudioListView = rvAudioListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachToRoot is false so the inflater returns the
    // layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_local_audio_layout, parent, false);
    // If this is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalAudioLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one view is looked up, so a break always means rvAudioListView was not found, and id
    // still names it for the message.
    missingId: {
      id = R.id.rvAudioListView;
      RecyclerView rvAudioListView = rootView.findViewById(id);
      if (rvAudioListView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentLocalAudioLayoutBinding((ConstraintLayout) rootView, rvAudioListView);
    }
    // Turns the id into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
