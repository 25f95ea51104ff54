/*
 * Binds the fragment_music_bottom_container layout: a LinearLayout root with two tabs (recommend
 * and use), each a RelativeLayout holding a label and an underline view, above a
 * NoScrollViewPager. The inflate overloads build the tree and pass the root to bind. bind finds
 * the seven children in order and throws on the first one missing. Unlike the other bindings here,
 * getRoot returns a LinearLayout, and bind casts to that type.
 */
package com.ixlevel.lib_audioselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevel.lib_audioselect.R;
import com.ixlevel.lib_audioselect.view.NoScrollViewPager;

public final class FragmentMusicBottomContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout recommendContainer;

  /**
   * Typed as plain View, so any view class carrying the recommendLine id passes the lookup; the
   * same holds for useLine.
   */
  @NonNull
  public final View recommendLine;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final RelativeLayout useContainer;

  @NonNull
  public final View useLine;

  @NonNull
  public final NoScrollViewPager viewPager;

  private FragmentMusicBottomContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout recommendContainer, @NonNull View recommendLine,
      @NonNull TextView tvRecommend, @NonNull TextView tvUse,
      @NonNull RelativeLayout useContainer, @NonNull View useLine,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.recommendContainer = recommendContainer;
    this.recommendLine = recommendLine;
    this.tvRecommend = tvRecommend;
    this.tvUse = tvUse;
    this.useContainer = useContainer;
    this.useLine = useLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicBottomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicBottomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's LinearLayout root; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_music_bottom_container, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicBottomContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break reports the first missing view in the order
    // recommendContainer, recommendLine, tvRecommend, tvUse, useContainer, useLine, viewPager. If
    // useContainer is absent, the four earlier lookups have succeeded and id holds
    // R.id.useContainer.
    missingId: {
      id = R.id.recommendContainer;
      RelativeLayout recommendContainer = rootView.findViewById(id);
      if (recommendContainer == null) {
        break missingId;
      }

      id = R.id.recommendLine;
      View recommendLine = rootView.findViewById(id);
      if (recommendLine == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.useContainer;
      RelativeLayout useContainer = rootView.findViewById(id);
      if (useContainer == null) {
        break missingId;
      }

      id = R.id.useLine;
      View useLine = rootView.findViewById(id);
      if (useLine == null) {
        break missingId;
      }

      // The lookup returns the view as NoScrollViewPager; if a view with this id has a different
      // class, the assignment throws ClassCastException and not the missing-view error.
      id = R.id.viewPager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentMusicBottomContainerBinding((LinearLayout) rootView, recommendContainer,
          recommendLine, tvRecommend, tvUse, useContainer, useLine, viewPager);
    }
    // The missing id's resource name becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
