/*
 * Binds the audio_select_bottom_preview_layout view: a RecyclerView of selected items plus a count
 * label and an import label. The inflate overloads build the tree and delegate to bind. bind
 * confirms all three children exist, in the order rvSelectView, tvCurrentCount, tvImport, and then
 * stores them with the ConstraintLayout root. If one is absent, bind throws a NullPointerException
 * naming its resource.
 */
package com.ixlevel.lib_audioselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixlevel.lib_audioselect.R;

public final class AudioSelectBottomPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSelectView;

  @NonNull
  public final TextView tvCurrentCount;

  @NonNull
  public final TextView tvImport;

  private AudioSelectBottomPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSelectView, @NonNull TextView tvCurrentCount,
      @NonNull TextView tvImport) {
    this.rootView = rootView;
    this.rvSelectView = rvSelectView;
    this.tvCurrentCount = tvCurrentCount;
    this.tvImport = tvImport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSelectBottomPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioSelectBottomPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; the parent only shapes
    // its layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.audio_select_bottom_preview_layout, parent, false);
    // Needs a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSelectBottomPreviewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each branch reassigns id first, so on a break id identifies the first missing view. If only
    // tvImport is missing, the first two lookups succeed and the message names R.id.tvImport.
    missingId: {
      id = R.id.rvSelectView;
      RecyclerView rvSelectView = rootView.findViewById(id);
      if (rvSelectView == null) {
        break missingId;
      }

      id = R.id.tvCurrentCount;
      TextView tvCurrentCount = rootView.findViewById(id);
      if (tvCurrentCount == null) {
        break missingId;
      }

      id = R.id.tvImport;
      TextView tvImport = rootView.findViewById(id);
      if (tvImport == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new AudioSelectBottomPreviewLayoutBinding((ConstraintLayout) rootView, rvSelectView,
          tvCurrentCount, tvImport);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
