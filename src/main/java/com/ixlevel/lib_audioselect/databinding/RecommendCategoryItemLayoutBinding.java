/*
 * Binds the recommend_category_item_layout row, a LinearLayout with a cover ImageView and a
 * category-name TextView, to typed fields. Both inflate overloads create the row and pass it to
 * bind, which resolves the two children by ID or throws a NullPointerException naming the first
 * one missing.
 */
package com.ixlevel.lib_audioselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevel.lib_audioselect.R;

public final class RecommendCategoryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvCategoryName;

  private RecommendCategoryItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCover, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendCategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendCategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens explicitly below and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recommend_category_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendCategoryItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If ivCover is found but tvCategoryName is not, the break leaves id at R.id.tvCategoryName
    // for the message below.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = (TextView) rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; it is held as rootView and returned by
      // getRoot.
      return new RecommendCategoryItemLayoutBinding((LinearLayout) rootView, ivCover,
          tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
