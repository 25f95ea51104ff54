/*
 * Binds item_my_works_info_layout, exposing two ImageViews, ivCover and ivMoreAction, and three
 * TextViews, tvAudioName, tvCreateTime and tvDuration, under a ConstraintLayout root. Both inflate
 * overloads end in bind, which finds the five views in field order and builds the binding only if
 * none is missing.
 */
package com.ixlevel.module_audioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixlevel.module_audioeditor.R;

public final class ItemMyWorksInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMoreAction;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDuration;

  private ItemMyWorksInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView ivMoreAction, @NonNull TextView tvAudioName,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivMoreAction = ivMoreAction;
    this.tvAudioName = tvAudioName;
    this.tvCreateTime = tvCreateTime;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWorksInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWorksInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view; when attachToParent is true the
    // addView below attaches it, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_my_works_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWorksInfoLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivMoreAction;
      ImageView ivMoreAction = rootView.findViewById(id);
      if (ivMoreAction == null) {
        break missingId;
      }

      id = R.id.tvAudioName;
      TextView tvAudioName = rootView.findViewById(id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // Reached only when all five views are found; the cast assumes the layout root is a
      // ConstraintLayout and throws a ClassCastException otherwise.
      return new ItemMyWorksInfoLayoutBinding((ConstraintLayout) rootView, ivCover, ivMoreAction,
          tvAudioName, tvCreateTime, tvDuration);
    }
    // For example, if tvCreateTime is absent, id still holds R.id.tvCreateTime and the message
    // ends with that entry's resource name, ending in id/tvCreateTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
