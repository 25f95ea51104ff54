/*
 * Binds the vip_price_item_layout layout, holding its root, an image and two text views. inflate
 * delegates to bind, which uses the root itself as clItem and looks up the remaining three views
 * by id, throwing a NullPointerException with the resource name of the first missing one.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_user.R;

public final class VipPriceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clItem is the same ConstraintLayout object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final TextView tvFirstPrice;

  @NonNull
  public final TextView tvVipName;

  private VipPriceItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivSel, @NonNull TextView tvFirstPrice,
      @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivSel = ivSel;
    this.tvFirstPrice = tvFirstPrice;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.vip_price_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPriceItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root without a lookup, so it can never be null and needs no break check; a
      // root that is not a ConstraintLayout throws ClassCastException here, before any id is
      // recorded.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.ivSel;
      ImageView ivSel = (ImageView) rootView.findViewById(id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.tvFirstPrice;
      TextView tvFirstPrice = (TextView) rootView.findViewById(id);
      if (tvFirstPrice == null) {
        break missingId;
      }

      id = R.id.tvVipName;
      TextView tvVipName = (TextView) rootView.findViewById(id);
      if (tvVipName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clItem.
      return new VipPriceItemLayoutBinding((ConstraintLayout) rootView, clItem, ivSel, tvFirstPrice,
          tvVipName);
    }
    // id holds the last id tried, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
