/*
 * Binds the export panel layout to typed references for its ten child views. These are three
 * ImageViews, two RecyclerViews for format and frame lists, and five TextViews. inflate builds
 * R.layout.export_view_layout and hands it to bind. bind checks the ids in order and either
 * returns the holder or throws naming the first absent one. Because inflate accepts a parent and
 * an attach flag, a custom view can inflate this layout into itself as well as use it on its own.
 */
package com.ixlevel.module_audioeditor.databinding;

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

import com.ixlevel.module_audioeditor.R;

public final class ExportViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEditName;

  @NonNull
  public final ImageView ivPlayBar;

  @NonNull
  public final ImageView ivStartPlay;

  @NonNull
  public final RecyclerView rvExportFormatView;

  @NonNull
  public final RecyclerView rvExportFrameView;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectFormat;

  @NonNull
  public final TextView tvSelectFrame;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; it is reached only from bind, once all ten lookups have returned views.
   */
  private ExportViewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEditName,
      @NonNull ImageView ivPlayBar, @NonNull ImageView ivStartPlay,
      @NonNull RecyclerView rvExportFormatView, @NonNull RecyclerView rvExportFrameView,
      @NonNull TextView tvAudioName, @NonNull TextView tvSave, @NonNull TextView tvSelectFormat,
      @NonNull TextView tvSelectFrame, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivEditName = ivEditName;
    this.ivPlayBar = ivPlayBar;
    this.ivStartPlay = ivStartPlay;
    this.rvExportFormatView = rvExportFormatView;
    this.rvExportFrameView = rvExportFrameView;
    this.tvAudioName = tvAudioName;
    this.tvSave = tvSave;
    this.tvSelectFormat = tvSelectFormat;
    this.tvSelectFrame = tvSelectFrame;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExportViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides only layout params during inflation; the view is attached by the
    // explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.export_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExportViewLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // The ten lookups run in field order, so if rvExportFrameView and tvTitle are both absent, the
    // exception names rvExportFrameView. Because findViewById searches the root and its
    // descendants, a view nested at any depth counts as present.
    missingId: {
      id = R.id.ivEditName;
      ImageView ivEditName = rootView.findViewById(id);
      if (ivEditName == null) {
        break missingId;
      }

      id = R.id.ivPlayBar;
      ImageView ivPlayBar = rootView.findViewById(id);
      if (ivPlayBar == null) {
        break missingId;
      }

      id = R.id.ivStartPlay;
      ImageView ivStartPlay = rootView.findViewById(id);
      if (ivStartPlay == null) {
        break missingId;
      }

      id = R.id.rvExportFormatView;
      RecyclerView rvExportFormatView = rootView.findViewById(id);
      if (rvExportFormatView == null) {
        break missingId;
      }

      id = R.id.rvExportFrameView;
      RecyclerView rvExportFrameView = rootView.findViewById(id);
      if (rvExportFrameView == null) {
        break missingId;
      }

      id = R.id.tvAudioName;
      TextView tvAudioName = rootView.findViewById(id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSelectFormat;
      TextView tvSelectFormat = rootView.findViewById(id);
      if (tvSelectFormat == null) {
        break missingId;
      }

      id = R.id.tvSelectFrame;
      TextView tvSelectFrame = rootView.findViewById(id);
      if (tvSelectFrame == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with ten non-null views; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ExportViewLayoutBinding((ConstraintLayout) rootView, ivEditName, ivPlayBar,
          ivStartPlay, rvExportFormatView, rvExportFrameView, tvAudioName, tvSave, tvSelectFormat,
          tvSelectFrame, tvTitle);
    }
    // Converts the id saved before the break into its resource name, for example a
    // package:id/tvSelectFormat name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
