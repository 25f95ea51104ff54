/*
 * Binds the module_user_item_avatar layout, whose root is itself the avatar ImageView, so bind
 * needs no child lookups.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_user.R;

public final class ModuleUserItemAvatarBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivAvatar;

  private ModuleUserItemAvatarBinding(@NonNull ImageView rootView, @NonNull ImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.module_user_item_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserItemAvatarBinding bind(@NonNull View rootView) {
    // This binding checks the root directly, since there is no findViewById call whose result
    // could reveal a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The avatar view is the root, so ivAvatar and rootView always hold the same object; a root
    // that is not an ImageView fails here with ClassCastException.
    ImageView ivAvatar = (ImageView) rootView;

    return new ModuleUserItemAvatarBinding((ImageView) rootView, ivAvatar);
  }
}
