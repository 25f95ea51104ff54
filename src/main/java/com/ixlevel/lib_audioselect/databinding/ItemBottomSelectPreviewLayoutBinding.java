/*
 * Binds the item_bottom_select_preview_layout row, a ConstraintLayout holding two ImageViews and a
 * name TextView, to typed fields. inflate builds the row and delegates to bind, which resolves the
 * three children by ID and throws a NullPointerException naming the first one it cannot find.
 */
package com.ixlevel.lib_audioselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixlevel.lib_audioselect.R;

public final class ItemBottomSelectPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvAudioName;

  private ItemBottomSelectPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBCover, @NonNull ImageView ivDelete, @NonNull TextView tvAudioName) {
    this.rootView = rootView;
    this.ivBCover = ivBCover;
    this.ivDelete = ivDelete;
    this.tvAudioName = tvAudioName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSelectPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSelectPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached; addView below
    // attaches it only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_bottom_select_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSelectPreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivBCover, ivDelete, tvAudioName; if ivDelete is absent, the break
    // leaves id at R.id.ivDelete and tvAudioName is never searched.
    missingId: {
      id = R.id.ivBCover;
      ImageView ivBCover = (ImageView) rootView.findViewById(id);
      if (ivBCover == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvAudioName;
      TextView tvAudioName = (TextView) rootView.findViewById(id);
      if (tvAudioName == null) {
        break missingId;
      }

      // The root view is kept as rootView and must be a ConstraintLayout for this cast to succeed.
      return new ItemBottomSelectPreviewLayoutBinding((ConstraintLayout) rootView, ivBCover,
          ivDelete, tvAudioName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
