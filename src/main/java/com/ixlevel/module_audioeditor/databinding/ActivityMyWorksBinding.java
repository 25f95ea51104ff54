/*
 * Binds the my-works screen's layout, whose root is a CoordinatorLayout, to six typed children.
 * These are a tips view, a LinearLayout bottom sheet, the action bar, a RecyclerView and two
 * labels for deleting and sharing. inflate builds R.layout.activity_my_works and calls bind. bind
 * fetches each id in order and either returns the holder or throws naming the first id it could
 * not find. Code using this holder reads views through the final fields and gets the
 * CoordinatorLayout itself from getRoot.
 */
package com.ixlevel.module_audioeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixlevel.module_audioeditor.R;
import com.zaltabex.libbasecoreui.widget.BaseTipsView;
import com.zaltabex.libbasecoreui.widget.MyActionBar;

public final class ActivityMyWorksBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTipsView baseTipsView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final RecyclerView rvWorksView;

  @NonNull
  public final TextView tvDeleteDraft;

  @NonNull
  public final TextView tvShareAudio;

  /**
   * Private, so every instance comes from bind with all six children already found.
   */
  private ActivityMyWorksBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTipsView baseTipsView, @NonNull LinearLayout bottomSheet,
      @NonNull MyActionBar myActionBar, @NonNull RecyclerView rvWorksView,
      @NonNull TextView tvDeleteDraft, @NonNull TextView tvShareAudio) {
    this.rootView = rootView;
    this.baseTipsView = baseTipsView;
    this.bottomSheet = bottomSheet;
    this.myActionBar = myActionBar;
    this.rvWorksView = rvWorksView;
    this.tvDeleteDraft = tvDeleteDraft;
    this.tvShareAudio = tvShareAudio;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root, for example through
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the parent is used only for layout params; the addView that follows
    // attaches the view when requested and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_my_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWorksBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // The checks stop at the first null. If both rvWorksView and tvShareAudio are absent, only
    // rvWorksView is named in the exception.
    missingId: {
      id = R.id.baseTipsView;
      BaseTipsView baseTipsView = rootView.findViewById(id);
      if (baseTipsView == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      LinearLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      MyActionBar myActionBar = rootView.findViewById(id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.rvWorksView;
      RecyclerView rvWorksView = rootView.findViewById(id);
      if (rvWorksView == null) {
        break missingId;
      }

      id = R.id.tvDeleteDraft;
      TextView tvDeleteDraft = rootView.findViewById(id);
      if (tvDeleteDraft == null) {
        break missingId;
      }

      id = R.id.tvShareAudio;
      TextView tvShareAudio = rootView.findViewById(id);
      if (tvShareAudio == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout bindings, this cast needs a CoordinatorLayout root; any other
      // root type throws ClassCastException.
      return new ActivityMyWorksBinding((CoordinatorLayout) rootView, baseTipsView, bottomSheet,
          myActionBar, rvWorksView, tvDeleteDraft, tvShareAudio);
    }
    // The message carries the resource entry name, such as a package:id/bottomSheet name, rather
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
