/*
 * Binds the fragment_vocal_separation layout, which exposes a single TextView, tvSplitAudio, under
 * a ConstraintLayout root. The inflate overloads and bind follow the same flow as the other
 * bindings, with bind checking the one view before it builds the binding.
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

public final class FragmentVocalSeparationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSplitAudio;

  private FragmentVocalSeparationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSplitAudio) {
    this.rootView = rootView;
    this.tvSplitAudio = tvSplitAudio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVocalSeparationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVocalSeparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; the addView below attaches the root only
    // when asked, and then it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vocal_separation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVocalSeparationBinding bind(@NonNull View rootView) {
    // With just one view to find, bind skips the labeled-block pattern and throws straight away,
    // naming the resource of tvSplitAudio.
    int id = R.id.tvSplitAudio;
    TextView tvSplitAudio = rootView.findViewById(id);
    if (tvSplitAudio == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentVocalSeparationBinding((ConstraintLayout) rootView, tvSplitAudio);
  }
}
