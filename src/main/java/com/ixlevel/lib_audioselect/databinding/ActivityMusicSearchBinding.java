/*
 * Wraps the activity_music_search layout: a search input with its clear, delete and cancel
 * controls, a history list, and a result list inside a SmartRefreshLayout. Either inflate overload
 * inflates the layout and hands the root to bind. bind resolves the eleven required children in a
 * fixed order and throws if any one is absent. The resulting object only holds references; it
 * keeps no state of its own beyond them, and getRoot returns the ConstraintLayout the instance was
 * built from.
 */
package com.ixlevel.lib_audioselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixlevel.lib_audioselect.R;
import com.ixlevel.lib_audioselect.view.MaxHeightRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every public field is final and non-null once construction succeeds, because bind rejects a
 * layout that lacks any of them before it calls the private constructor.
 */
public final class ActivityMusicSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchContainer;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final ImageView ivClearContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MaxHeightRecyclerView rvSearchHistoryView;

  @NonNull
  public final RecyclerView rvSearchNetListView;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final ConstraintLayout searchHistoryContainer;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCancel;

  private ActivityMusicSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchContainer, @NonNull EditText etInputContent,
      @NonNull ImageView ivClearContent, @NonNull ImageView ivDelete, @NonNull ImageView ivIcon,
      @NonNull MaxHeightRecyclerView rvSearchHistoryView,
      @NonNull RecyclerView rvSearchNetListView, @NonNull ConstraintLayout searchContainer,
      @NonNull ConstraintLayout searchHistoryContainer,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.clSearchContainer = clSearchContainer;
    this.etInputContent = etInputContent;
    this.ivClearContent = ivClearContent;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.rvSearchHistoryView = rvSearchHistoryView;
    this.rvSearchNetListView = rvSearchNetListView;
    this.searchContainer = searchContainer;
    this.searchHistoryContainer = searchHistoryContainer;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a stand-alone root: with no parent the root gets no container layout params,
    // and false skips the addView step, so null never reaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asks, so the inflater returns the layout root
    // and not the parent; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_music_search, parent, false);
    // Requires a non-null parent when true; passing null with true ends in a NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // reassigned before each search, it always names the first view that was missing. If both
    // ivIcon and tvCancel were absent, only R.id.ivIcon would be reported, since the lookups run
    // from clSearchContainer down to tvCancel.
    missingId: {
      id = R.id.clSearchContainer;
      ConstraintLayout clSearchContainer = rootView.findViewById(id);
      if (clSearchContainer == null) {
        break missingId;
      }

      id = R.id.etInputContent;
      EditText etInputContent = rootView.findViewById(id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.ivClearContent;
      ImageView ivClearContent = rootView.findViewById(id);
      if (ivClearContent == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rvSearchHistoryView;
      MaxHeightRecyclerView rvSearchHistoryView = rootView.findViewById(id);
      if (rvSearchHistoryView == null) {
        break missingId;
      }

      id = R.id.rvSearchNetListView;
      RecyclerView rvSearchNetListView = rootView.findViewById(id);
      if (rvSearchNetListView == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      ConstraintLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchHistoryContainer;
      ConstraintLayout searchHistoryContainer = rootView.findViewById(id);
      if (searchHistoryContainer == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Only reached after all eleven lookups returned non-null; the cast fails with
      // ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityMusicSearchBinding((ConstraintLayout) rootView, clSearchContainer,
          etInputContent, ivClearContent, ivDelete, ivIcon, rvSearchHistoryView, rvSearchNetListView,
          searchContainer, searchHistoryContainer, smartRefreshLayout, tvCancel);
    }
    // Converts the remembered id into its full resource name, so the NullPointerException message
    // reads as the view name and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
