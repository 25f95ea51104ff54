/*
 * Binds the fragment_on_line_music_list layout, a SmartRefreshLayout root around a RecyclerView,
 * to typed fields. Both inflate overloads build the tree and hand it to bind, which either returns
 * a complete binding or throws a NullPointerException naming the first missing view ID.
 */
package com.ixlevel.lib_audioselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixlevel.lib_audioselect.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOnLineMusicListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvMusicView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentOnLineMusicListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvMusicView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.rvMusicView = rvMusicView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnLineMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnLineMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while attaching is left to the
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_on_line_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnLineMusicListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block on a null lookup skips the constructor and leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.rvMusicView;
      RecyclerView rvMusicView = (RecyclerView) rootView.findViewById(id);
      if (rvMusicView == null) {
        break missingId;
      }

      // No lookup is needed here because the root is the refresh layout, so this field and
      // rootView hold the same object, and a root of any other type fails the cast.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentOnLineMusicListBinding((SmartRefreshLayout) rootView, rvMusicView,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
