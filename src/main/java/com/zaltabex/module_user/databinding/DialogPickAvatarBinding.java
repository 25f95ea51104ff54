/*
 * Binds the dialog_pick_avatar layout: inflate creates the view tree and passes its root to bind,
 * which looks up the avatar RecyclerView, the title text and the line image by id and builds an
 * instance holding them. A missing view stops bind with a NullPointerException naming that view's
 * resource, so callers get either a complete binding or none.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_user.R;

public final class DialogPickAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rclAvatar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as ImageView, so the viewLine element in the layout must be an ImageView or the cast in
   * bind fails.
   */
  @NonNull
  public final ImageView viewLine;

  private DialogPickAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rclAvatar, @NonNull TextView tvTitle, @NonNull ImageView viewLine) {
    this.rootView = rootView;
    this.rclAvatar = rclAvatar;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the inflated root itself; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pick_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickAvatarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rclAvatar;
      RecyclerView rclAvatar = (RecyclerView) rootView.findViewById(id);
      if (rclAvatar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      ImageView viewLine = (ImageView) rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogPickAvatarBinding((ConstraintLayout) rootView, rclAvatar, tvTitle, viewLine);
    }
    // Reached only by a break; getResourceName turns the recorded id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
