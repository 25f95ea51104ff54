/*
 * Binds the audio-inverted fragment's layout, holding its root ConstraintLayout and a single
 * label. inflate builds R.layout.fragment_audio_inverted and passes the tree to bind. bind either
 * returns the holder or throws naming tvAudioInverted if that view is absent.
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

public final class FragmentAudioInvertedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAudioInverted;

  /**
   * Private, so an instance only exists after bind has found the label.
   */
  private FragmentAudioInvertedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAudioInverted) {
    this.rootView = rootView;
    this.tvAudioInverted = tvAudioInverted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioInvertedBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioInvertedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, and the parent only lends layout params; attaching happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_audio_inverted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioInvertedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // With one view to check, the exception can only ever name tvAudioInverted.
    missingId: {
      id = R.id.tvAudioInverted;
      TextView tvAudioInverted = rootView.findViewById(id);
      if (tvAudioInverted == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentAudioInvertedBinding((ConstraintLayout) rootView, tvAudioInverted);
    }
    // getResourceName gives the package:id/tvAudioInverted form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
