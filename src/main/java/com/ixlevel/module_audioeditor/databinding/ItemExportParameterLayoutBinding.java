/*
 * Binds item_export_parameter_layout, exposing its single TextView tvParameterName and its
 * ConstraintLayout root. bind is the only place instances are created, and both inflate overloads
 * reach it.
 */
package com.ixlevel.module_audioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixlevel.module_audioeditor.R;

public final class ItemExportParameterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvParameterName;

  private ItemExportParameterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvParameterName) {
    this.rootView = rootView;
    this.tvParameterName = tvParameterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExportParameterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExportParameterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is this layout's root
    // and a non-null parent contributes only its layout parameters.
    View root = inflater.inflate(R.layout.item_export_parameter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExportParameterLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.tvParameterName;
    TextView tvParameterName = rootView.findViewById(id);
    // A missing tvParameterName ends binding at once with a NullPointerException whose message
    // carries the resource name resolved from the id, not the raw integer.
    if (tvParameterName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemExportParameterLayoutBinding((ConstraintLayout) rootView, tvParameterName);
  }
}
