/*
 * Binds the activity_main_setting layout to typed final fields: an action bar, several
 * SuperTextView rows, text views, an image view and two nested ConstraintLayouts. inflate builds
 * the layout detached, optionally adds it to a parent, then hands it to bind. bind resolves each
 * of the fourteen child views by id and passes them with the root to the private constructor.
 * Every field is set once there and never reassigned, so a binding stays tied to the one view tree
 * it was built from.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.module_host.R;

public final class ActivityMainSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the layout ids in camel case, so cl_vip becomes clVip and tv_desc becomes
   * tvDesc, while ids already in camel case keep their spelling.
   */
  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final SuperTextView stAllAgreement;

  @NonNull
  public final SuperTextView stClearCache;

  @NonNull
  public final SuperTextView stContactServer;

  @NonNull
  public final SuperTextView stMyDrafts;

  @NonNull
  public final SuperTextView stMyWorks;

  @NonNull
  public final SuperTextView stUserFeedBack;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final ConstraintLayout userInfoContainer;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private ActivityMainSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVip, @NonNull ImageView imageView2,
      @NonNull MyActionBar myActionBar, @NonNull SuperTextView stAllAgreement,
      @NonNull SuperTextView stClearCache, @NonNull SuperTextView stContactServer,
      @NonNull SuperTextView stMyDrafts, @NonNull SuperTextView stMyWorks,
      @NonNull SuperTextView stUserFeedBack, @NonNull TextView textView6, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull TextView tvVip,
      @NonNull ConstraintLayout userInfoContainer) {
    this.rootView = rootView;
    this.clVip = clVip;
    this.imageView2 = imageView2;
    this.myActionBar = myActionBar;
    this.stAllAgreement = stAllAgreement;
    this.stClearCache = stClearCache;
    this.stContactServer = stContactServer;
    this.stMyDrafts = stMyDrafts;
    this.stMyWorks = stMyWorks;
    this.stUserFeedBack = stUserFeedBack;
    this.textView6 = textView6;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvVip = tvVip;
    this.userInfoContainer = userInfoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root has no parent until the
    // caller attaches it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: with true, LayoutInflater returns the
    // parent, and bind would then search and cast the wrong view. The parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.activity_main_setting, parent, false);
    // Passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainSettingBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was
    // missing.
    int id;
    // Lookups run in a fixed order and the first null jumps past the return. If cl_vip,
    // imageView2, myActionBar and stAllAgreement resolve but stClearCache does not, id equals
    // R.id.stClearCache and the remaining nine lookups are skipped.
    missingId: {
      id = R.id.cl_vip;
      ConstraintLayout clVip = rootView.findViewById(id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      MyActionBar myActionBar = rootView.findViewById(id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.stAllAgreement;
      SuperTextView stAllAgreement = rootView.findViewById(id);
      if (stAllAgreement == null) {
        break missingId;
      }

      id = R.id.stClearCache;
      SuperTextView stClearCache = rootView.findViewById(id);
      if (stClearCache == null) {
        break missingId;
      }

      id = R.id.stContactServer;
      SuperTextView stContactServer = rootView.findViewById(id);
      if (stContactServer == null) {
        break missingId;
      }

      id = R.id.stMyDrafts;
      SuperTextView stMyDrafts = rootView.findViewById(id);
      if (stMyDrafts == null) {
        break missingId;
      }

      id = R.id.stMyWorks;
      SuperTextView stMyWorks = rootView.findViewById(id);
      if (stMyWorks == null) {
        break missingId;
      }

      id = R.id.stUserFeedBack;
      SuperTextView stUserFeedBack = rootView.findViewById(id);
      if (stUserFeedBack == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.userInfoContainer;
      ConstraintLayout userInfoContainer = rootView.findViewById(id);
      if (userInfoContainer == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; the root cast throws ClassCastException
      // if bind was given a view that is not a ConstraintLayout.
      return new ActivityMainSettingBinding((ConstraintLayout) rootView, clVip, imageView2,
          myActionBar, stAllAgreement, stClearCache, stContactServer, stMyDrafts, stMyWorks,
          stUserFeedBack, textView6, tvDesc, tvTitle, tvVip, userInfoContainer);
    }
    // getResourceName returns the full package:id/entry form, so the message ends in something
    // like id/stClearCache and the missing view can be found directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
