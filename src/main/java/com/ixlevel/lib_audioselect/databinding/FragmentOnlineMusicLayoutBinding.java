/*
 * Binds the fragment_online_music_layout view tree, a CoordinatorLayout root with an app-bar
 * container, a frame container, a MyCommonIndicatorView and a ViewPager, to typed fields. The
 * inflate overloads build the tree and pass it to bind, which looks up each child by ID in a fixed
 * order and returns a binding only when all four are present. Otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package com.ixlevel.lib_audioselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixlevel.lib_audioselect.R;
import com.ixlevel.lib_audioselect.view.MyCommonIndicatorView;

public final class FragmentOnlineMusicLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout appbarSubContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final MyCommonIndicatorView myIndicatorView;

  @NonNull
  public final ViewPager topCategoryView;

  private FragmentOnlineMusicLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout appbarSubContainer, @NonNull FrameLayout frameContainer,
      @NonNull MyCommonIndicatorView myIndicatorView, @NonNull ViewPager topCategoryView) {
    this.rootView = rootView;
    this.appbarSubContainer = appbarSubContainer;
    this.frameContainer = frameContainer;
    this.myIndicatorView = myIndicatorView;
    this.topCategoryView = topCategoryView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineMusicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params; the root is added by
    // hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_online_music_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineMusicLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break reports the one that failed;
    // for example, if the first three views exist but topCategoryView does not, id is still
    // R.id.topCategoryView and the message names that resource.
    missingId: {
      id = R.id.appbar_sub_container;
      LinearLayout appbarSubContainer = (LinearLayout) rootView.findViewById(id);
      if (appbarSubContainer == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = (FrameLayout) rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.myIndicatorView;
      MyCommonIndicatorView myIndicatorView = (MyCommonIndicatorView) rootView.findViewById(id);
      if (myIndicatorView == null) {
        break missingId;
      }

      id = R.id.topCategoryView;
      ViewPager topCategoryView = (ViewPager) rootView.findViewById(id);
      if (topCategoryView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new FragmentOnlineMusicLayoutBinding((CoordinatorLayout) rootView, appbarSubContainer,
          frameContainer, myIndicatorView, topCategoryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
