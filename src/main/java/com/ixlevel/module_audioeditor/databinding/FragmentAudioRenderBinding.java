/*
 * Binds the fragment_audio_render layout to a binding that exposes its two SpaceRenderPositionView
 * children, renderFront1 and renderTop1, under a ConstraintLayout root. Both inflate overloads end
 * in bind, which finds each child by id and throws a NullPointerException naming the first one
 * that is missing.
 */
package com.ixlevel.module_audioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixlevel.module_audioeditor.R;
import com.ixlevel.module_audioeditor.view.SpaceRenderPositionView;

public final class FragmentAudioRenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpaceRenderPositionView renderFront1;

  @NonNull
  public final SpaceRenderPositionView renderTop1;

  private FragmentAudioRenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpaceRenderPositionView renderFront1, @NonNull SpaceRenderPositionView renderTop1) {
    this.rootView = rootView;
    this.renderFront1 = renderFront1;
    this.renderTop1 = renderTop1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioRenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioRenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters while the call still returns
    // this layout's own root; the addView below attaches it only on request, and in that case it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_audio_render, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioRenderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.render_front_1;
      SpaceRenderPositionView renderFront1 = rootView.findViewById(id);
      if (renderFront1 == null) {
        break missingId;
      }

      id = R.id.render_top_1;
      SpaceRenderPositionView renderTop1 = rootView.findViewById(id);
      if (renderTop1 == null) {
        break missingId;
      }

      // Reached only once both lookups succeed; the cast requires the given root to be a
      // ConstraintLayout.
      return new FragmentAudioRenderBinding((ConstraintLayout) rootView, renderFront1, renderTop1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
