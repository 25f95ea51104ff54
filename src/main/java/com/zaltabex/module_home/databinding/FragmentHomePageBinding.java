/*
 * Inflates the home page layout and finds its sixteen named views in one pass, so a fragment gets
 * them as typed final fields instead of repeated lookups. Both inflate methods go through bind,
 * which checks every id in a fixed order and builds the binding only when all of them are present.
 * The first missing id ends the search with an exception that names it.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_home.R;

/**
 * Binds the views of R.layout.fragment_home_page; the root must be a CoordinatorLayout, of which
 * bottomSheet is a direct child.
 */
public final class FragmentHomePageBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, typed as the layout's CoordinatorLayout root.
   */
  @NonNull
  private final CoordinatorLayout rootView;
  @NonNull
  public final LinearLayout bottomSheet;
  @NonNull
  public final ImageView ivAudioMerge;
  @NonNull
  public final ImageView ivCreateProject;
  @NonNull
  public final ImageView ivExtractAudio;
  @NonNull
  public final ImageView ivFormatChange;
  @NonNull
  public final ImageView ivOpenBottomSheet;
  @NonNull
  public final ImageView ivSetting;
  @NonNull
  public final ImageView ivVoiceSplit;
  @NonNull
  public final TextView tvAudioDaoFang;
  @NonNull
  public final TextView tvExtractAudio;
  @NonNull
  public final TextView tvHuanRao;
  @NonNull
  public final TextView tvMergeAudio;
  @NonNull
  public final TextView tvToolAudioSplit;
  @NonNull
  public final TextView tvToolFormatChange;
  @NonNull
  public final TextView tvToolHunYin;
  @NonNull
  public final TextView tvToolSpeed;
  /**
   * Private, so bind is the only way in, and every field is set from a view that was found.
   */
  private FragmentHomePageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet,
      @NonNull ImageView ivAudioMerge,
      @NonNull ImageView ivCreateProject,
      @NonNull ImageView ivExtractAudio,
      @NonNull ImageView ivFormatChange,
      @NonNull ImageView ivOpenBottomSheet,
      @NonNull ImageView ivSetting,
      @NonNull ImageView ivVoiceSplit,
      @NonNull TextView tvAudioDaoFang,
      @NonNull TextView tvExtractAudio,
      @NonNull TextView tvHuanRao,
      @NonNull TextView tvMergeAudio,
      @NonNull TextView tvToolAudioSplit,
      @NonNull TextView tvToolFormatChange,
      @NonNull TextView tvToolHunYin,
      @NonNull TextView tvToolSpeed) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.ivAudioMerge = ivAudioMerge;
    this.ivCreateProject = ivCreateProject;
    this.ivExtractAudio = ivExtractAudio;
    this.ivFormatChange = ivFormatChange;
    this.ivOpenBottomSheet = ivOpenBottomSheet;
    this.ivSetting = ivSetting;
    this.ivVoiceSplit = ivVoiceSplit;
    this.tvAudioDaoFang = tvAudioDaoFang;
    this.tvExtractAudio = tvExtractAudio;
    this.tvHuanRao = tvHuanRao;
    this.tvMergeAudio = tvMergeAudio;
    this.tvToolAudioSplit = tvToolAudioSplit;
    this.tvToolFormatChange = tvToolFormatChange;
    this.tvToolHunYin = tvToolHunYin;
    this.tvToolSpeed = tvToolSpeed;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root get no LayoutParams until
    // something adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached: a given parent only builds the root's LayoutParams from the XML,
    // and the view is added on the next lines only when asked.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id that was
    // last looked up.
    int id;
    // Each lookup either continues or breaks out of this block; falling out of it means one view
    // was missing, and only reaching the return means all sixteen were found.
    missingId: {
      id = R.id.bottomSheet;
      // findViewById searches the root and all its descendants, and the assignment casts the
      // result, so a view with this id but another type throws ClassCastException instead of
      // breaking out.
      LinearLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.ivAudioMerge;
      ImageView ivAudioMerge = rootView.findViewById(id);
      if (ivAudioMerge == null) {
        break missingId;
      }

      id = R.id.ivCreateProject;
      ImageView ivCreateProject = rootView.findViewById(id);
      if (ivCreateProject == null) {
        break missingId;
      }

      id = R.id.ivExtractAudio;
      ImageView ivExtractAudio = rootView.findViewById(id);
      if (ivExtractAudio == null) {
        break missingId;
      }

      id = R.id.ivFormatChange;
      ImageView ivFormatChange = rootView.findViewById(id);
      if (ivFormatChange == null) {
        break missingId;
      }

      id = R.id.ivOpenBottomSheet;
      ImageView ivOpenBottomSheet = rootView.findViewById(id);
      if (ivOpenBottomSheet == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivVoiceSplit;
      ImageView ivVoiceSplit = rootView.findViewById(id);
      if (ivVoiceSplit == null) {
        break missingId;
      }

      // Ids are checked in this order, so when several are missing the error names only the first:
      // without ivSetting and tvToolSpeed, ivSetting is reported.
      id = R.id.tvAudioDaoFang;
      TextView tvAudioDaoFang = rootView.findViewById(id);
      if (tvAudioDaoFang == null) {
        break missingId;
      }

      id = R.id.tvExtractAudio;
      TextView tvExtractAudio = rootView.findViewById(id);
      if (tvExtractAudio == null) {
        break missingId;
      }

      id = R.id.tvHuanRao;
      TextView tvHuanRao = rootView.findViewById(id);
      if (tvHuanRao == null) {
        break missingId;
      }

      id = R.id.tvMergeAudio;
      TextView tvMergeAudio = rootView.findViewById(id);
      if (tvMergeAudio == null) {
        break missingId;
      }

      id = R.id.tvToolAudioSplit;
      TextView tvToolAudioSplit = rootView.findViewById(id);
      if (tvToolAudioSplit == null) {
        break missingId;
      }

      id = R.id.tvToolFormatChange;
      TextView tvToolFormatChange = rootView.findViewById(id);
      if (tvToolFormatChange == null) {
        break missingId;
      }

      id = R.id.tvToolHunYin;
      TextView tvToolHunYin = rootView.findViewById(id);
      if (tvToolHunYin == null) {
        break missingId;
      }

      id = R.id.tvToolSpeed;
      TextView tvToolSpeed = rootView.findViewById(id);
      if (tvToolSpeed == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here even though every id was found.
      return new FragmentHomePageBinding((CoordinatorLayout) rootView, bottomSheet, ivAudioMerge, ivCreateProject, ivExtractAudio, ivFormatChange, ivOpenBottomSheet, ivSetting, ivVoiceSplit, tvAudioDaoFang, tvExtractAudio, tvHuanRao, tvMergeAudio, tvToolAudioSplit, tvToolFormatChange, tvToolHunYin, tvToolSpeed);
    }
    // getResourceName gives the full package:type/name form of the id, so the message points to
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never get a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
