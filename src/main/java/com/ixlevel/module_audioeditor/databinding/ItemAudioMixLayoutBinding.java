/*
 * Binds item_audio_mix_layout, exposing the TextView tvMixName under a ConstraintLayout root. bind
 * builds the binding either after inflation or from an existing view.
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

public final class ItemAudioMixLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMixName;

  private ItemAudioMixLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMixName) {
    this.rootView = rootView;
    this.tvMixName = tvMixName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioMixLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioMixLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a null parent gives the root no parent-derived
    // layout parameters, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_audio_mix_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioMixLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.tvMixName;
    TextView tvMixName = rootView.findViewById(id);
    if (tvMixName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the root to be a ConstraintLayout, or this cast throws a ClassCastException after
    // the lookup has already succeeded.
    return new ItemAudioMixLayoutBinding((ConstraintLayout) rootView, tvMixName);
  }
}
