/*
 * Entry point of the picker: builder(activity) records the activity, and mode() hands off to
 * AudioSelectMode, which reads the activity back through getActivity. The references are static,
 * so each new builder replaces those of the previous one. destroy() clears them along with the
 * stored result callback.
 */
package com.ixlevel.lib_audioselect.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public class AudioSelectorBuilder {
    /**
     * Weak, so the picker does not keep the activity alive; get() returns null once the activity
     * has been collected.
     */
    private static WeakReference<Activity> mActivity;
    private static WeakReference<Fragment> mFragment;

    private AudioSelectorBuilder() {
    }

    private AudioSelectorBuilder(Activity activity) {
        this(activity, null);
    }

    private AudioSelectorBuilder(Fragment fragment) {
        this(fragment.getActivity(), fragment);
    }

    private AudioSelectorBuilder(Activity activity, Fragment fragment) {
        mActivity = new WeakReference<>(activity);
        mFragment = new WeakReference<>(fragment);
    }


    /**
     * 构建
     */
    public static AudioSelectorBuilder builder(Activity activity) {
        return new AudioSelectorBuilder(activity);
    }




    /**
     * 设置选择模式
     */
    public AudioSelectMode mode(AudioConfig.Mode mode) {
        return new AudioSelectMode(mode,this);
    }


    public Activity getActivity() {
        return mActivity.get();
    }


    /**
     * 销毁
     */
    public static void destroy() {
        AudioConfig.getInstance().setOnSelectResultListener(null);
        if (mActivity != null) {
            mActivity.clear();
            mActivity = null;
        }
        if (mFragment != null) {
            mFragment.clear();
            mFragment = null;
        }
    }


    /**
     * 是否从意图更新进入
     */
    public static boolean isFromIntent() {
        // True before any builder is made and after destroy(), since both leave mActivity null.
        return mActivity == null;
    }


}
