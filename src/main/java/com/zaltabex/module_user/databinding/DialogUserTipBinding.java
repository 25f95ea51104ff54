/*
 * Inflates the tip dialog layout and finds its icon and text views, handing them out as typed
 * final fields. Both inflate methods end in bind, which checks ivIcon, then tvTipStr, and throws
 * an exception naming the first id it cannot find.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_user.R;

/**
 * Binding of the tip dialog: an icon above its text.
 */
public final class DialogUserTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTipStr;

  private DialogUserTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvTipStr) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTipStr = tvTipStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that a given parent only supplies LayoutParams; the view is added
    // afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserTipBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so that, after a break, it still holds the id that
    // failed.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTipStr;
      TextView tvTipStr = rootView.findViewById(id);
      if (tvTipStr == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast needs the layout's root to be a LinearLayout.
      return new DialogUserTipBinding((LinearLayout) rootView, ivIcon, tvTipStr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
