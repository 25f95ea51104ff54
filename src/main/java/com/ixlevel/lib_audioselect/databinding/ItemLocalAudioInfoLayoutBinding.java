/*
 * Binds the item_local_audio_info_layout row, a ConstraintLayout with a cover image, a second
 * ImageView, a CCircularProgressBar and three TextViews, to typed fields. Both inflate overloads
 * produce the row and call bind, which resolves all six children by ID in declaration order. A
 * binding is returned only when every lookup succeeds; the first missing ID is reported through a
 * NullPointerException.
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
import com.ixlevel.lib_audioselect.view.CCircularProgressBar;

public final class ItemLocalAudioInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMultiple;

  @NonNull
  public final CCircularProgressBar pbDownloadBar;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvUse;

  private ItemLocalAudioInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView ivMultiple,
      @NonNull CCircularProgressBar pbDownloadBar, @NonNull TextView tvAudioName,
      @NonNull TextView tvDuration, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivMultiple = ivMultiple;
    this.pbDownloadBar = pbDownloadBar;
    this.tvAudioName = tvAudioName;
    this.tvDuration = tvDuration;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalAudioInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalAudioInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation only borrows parent's layout params; when attachToParent
    // is true the row is added explicitly and parent must not be null.
    View root = inflater.inflate(R.layout.item_local_audio_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalAudioInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, on a break, it holds the ID that came back
    // null; if only tvUse is missing, the first five lookups succeed and the message names the
    // tvUse resource.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivMultiple;
      ImageView ivMultiple = (ImageView) rootView.findViewById(id);
      if (ivMultiple == null) {
        break missingId;
      }

      id = R.id.pbDownloadBar;
      // If the view at this ID has another type, the cast throws ClassCastException rather than
      // returning null, so the missing-ID path does not cover a type mismatch.
      CCircularProgressBar pbDownloadBar = (CCircularProgressBar) rootView.findViewById(id);
      if (pbDownloadBar == null) {
        break missingId;
      }

      id = R.id.tvAudioName;
      TextView tvAudioName = (TextView) rootView.findViewById(id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TextView tvUse = (TextView) rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      return new ItemLocalAudioInfoLayoutBinding((ConstraintLayout) rootView, ivCover, ivMultiple,
          pbDownloadBar, tvAudioName, tvDuration, tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
