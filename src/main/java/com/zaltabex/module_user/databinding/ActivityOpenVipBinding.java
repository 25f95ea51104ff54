/*
 * Binds the views of the VIP purchase layout, whose root is a NestedScrollView, to typed fields.
 * Either inflate overload builds the layout and passes the root to bind. bind finds eleven
 * required children in a fixed order and throws for the first one it does not find. A successful
 * bind stores each view once in final fields through the private constructor, and getRoot returns
 * the scroll view the caller displays.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_user.R;

public final class ActivityOpenVipBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnBuyKnow;

  @NonNull
  public final ImageView btnPay;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout flPay;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivFunctionsTitle;

  @NonNull
  public final RecyclerView rclFunctions;

  @NonNull
  public final RecyclerView rclGoods;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTitle;

  /**
   * Callable only from bind, so a binding always comes with every view already found.
   */
  private ActivityOpenVipBinding(@NonNull NestedScrollView rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnBuyKnow, @NonNull ImageView btnPay,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout flPay,
      @NonNull ImageView imageView, @NonNull ImageView ivFunctionsTitle,
      @NonNull RecyclerView rclFunctions, @NonNull RecyclerView rclGoods,
      @NonNull TextView tvSubscribe, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBuyKnow = btnBuyKnow;
    this.btnPay = btnPay;
    this.constraintLayout = constraintLayout;
    this.flPay = flPay;
    this.imageView = imageView;
    this.ivFunctionsTitle = ivFunctionsTitle;
    this.rclFunctions = rclFunctions;
    this.rclGoods = rclGoods;
    this.tvSubscribe = tvSubscribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when attachToParent is true the root is added
    // to parent by hand, so the returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnBack;
      // The lookups run in this order, which decides which id the error names when several views
      // are absent.
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBuyKnow;
      TextView btnBuyKnow = rootView.findViewById(id);
      if (btnBuyKnow == null) {
        break missingId;
      }

      id = R.id.btnPay;
      ImageView btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.flPay;
      FrameLayout flPay = rootView.findViewById(id);
      if (flPay == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivFunctionsTitle;
      ImageView ivFunctionsTitle = rootView.findViewById(id);
      if (ivFunctionsTitle == null) {
        break missingId;
      }

      id = R.id.rclFunctions;
      // Only the RecyclerView itself is found here; no adapter or layout manager is set by the
      // binding.
      RecyclerView rclFunctions = rootView.findViewById(id);
      if (rclFunctions == null) {
        break missingId;
      }

      id = R.id.rclGoods;
      RecyclerView rclGoods = rootView.findViewById(id);
      if (rclGoods == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = rootView.findViewById(id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all eleven views were found; the cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new ActivityOpenVipBinding((NestedScrollView) rootView, btnBack, btnBuyKnow, btnPay,
          constraintLayout, flPay, imageView, ivFunctionsTitle, rclFunctions, rclGoods, tvSubscribe,
          tvTitle);
    }
    // Reached only through a break, so id is the first id not found; its resource name is what
    // appears in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
