/*
 * Binds the format-change screen's layout, holding the root ConstraintLayout, an ExportBaseView
 * and the action bar. inflate builds R.layout.activity_format_change and passes the tree to bind.
 * bind checks both ids in turn and either returns the holder or throws with the name of the id it
 * could not find.
 */
package com.ixlevel.module_audioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixlevel.module_audioeditor.R;
import com.ixlevel.module_audioeditor.view.ExportBaseView;
import com.zaltabex.libbasecoreui.widget.MyActionBar;

public final class ActivityFormatChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExportBaseView exportView;

  @NonNull
  public final MyActionBar myActionBar;

  /**
   * Private; instances exist only once bind has found both child views.
   */
  private ActivityFormatChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExportBaseView exportView, @NonNull MyActionBar myActionBar) {
    this.rootView = rootView;
    this.exportView = exportView;
    this.myActionBar = myActionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormatChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormatChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the view is added to it only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_format_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormatChangeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // findViewById searches the root and its descendants, so exportView only has to sit somewhere
    // in this tree.
    missingId: {
      id = R.id.exportView;
      ExportBaseView exportView = rootView.findViewById(id);
      if (exportView == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      MyActionBar myActionBar = rootView.findViewById(id);
      if (myActionBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityFormatChangeBinding((ConstraintLayout) rootView, exportView, myActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
