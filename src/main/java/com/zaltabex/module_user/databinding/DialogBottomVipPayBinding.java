/*
 * Gives typed access to the views of the dialog_bottom_vip_pay layout. Both inflate overloads
 * inflate the layout and hand its root to bind, which finds seven required child views by id and
 * wraps them, with the root, in a new instance. If any child is absent, bind throws at once with
 * the missing view's resource name instead of returning a half-filled binding.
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

public final class DialogBottomVipPayBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to ConstraintLayout, so a layout with a
   * different root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAliPay;

  @NonNull
  public final TextView btnWechatPay;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final View view;

  private DialogBottomVipPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAliPay, @NonNull TextView btnWechatPay, @NonNull ImageView imageView2,
      @NonNull TextView textView3, @NonNull TextView tvVipDesc, @NonNull TextView tvVipPrice,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnAliPay = btnAliPay;
    this.btnWechatPay = btnWechatPay;
    this.imageView2 = imageView2;
    this.textView3 = textView3;
    this.tvVipDesc = tvVipDesc;
    this.tvVipPrice = tvVipPrice;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params from the root's layout_ attributes,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand afterwards, and a true attachToParent with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_vip_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomVipPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this labeled block with id still holding that
    // view's id. That skips the constructor and falls through to the throw below.
    missingId: {
      id = R.id.btnAliPay;
      TextView btnAliPay = (TextView) rootView.findViewById(id);
      if (btnAliPay == null) {
        break missingId;
      }

      id = R.id.btnWechatPay;
      TextView btnWechatPay = (TextView) rootView.findViewById(id);
      if (btnWechatPay == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvVipDesc;
      TextView tvVipDesc = (TextView) rootView.findViewById(id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tvVipPrice;
      TextView tvVipPrice = (TextView) rootView.findViewById(id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new DialogBottomVipPayBinding((ConstraintLayout) rootView, btnAliPay, btnWechatPay,
          imageView2, textView3, tvVipDesc, tvVipPrice, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
