/*
 * Keeps direct references to the views of the activity_lib_music_select layout so callers do not
 * look them up again. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds each required child by id and throws at the first one it cannot find; otherwise it
 * wraps the root and six children in an instance whose fields never change.
 */
package com.ixlevel.lib_audioselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixlevel.lib_audioselect.R;
import com.ixlevel.lib_audioselect.view.BottomPreviewView;
import com.ixlevel.lib_audioselect.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityLibMusicSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomPreviewView bottomPreview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ConstraintLayout titleBarContainer;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityLibMusicSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomPreviewView bottomPreview, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull MagicIndicator magicIndicator,
      @NonNull ConstraintLayout titleBarContainer, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.bottomPreview = bottomPreview;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.magicIndicator = magicIndicator;
    this.titleBarContainer = titleBarContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibMusicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibMusicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so that the returned view is the layout's own root, which bind expects, and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_lib_music_select, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibMusicSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view that
    // was not found. For example, if ivBack is absent, id holds R.id.ivBack and the four later
    // lookups are skipped.
    missingId: {
      id = R.id.bottomPreview;
      BottomPreviewView bottomPreview = rootView.findViewById(id);
      if (bottomPreview == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.titleBarContainer;
      ConstraintLayout titleBarContainer = rootView.findViewById(id);
      if (titleBarContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivityLibMusicSelectBinding((ConstraintLayout) rootView, bottomPreview, ivBack,
          ivSearch, magicIndicator, titleBarContainer, viewPager);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
