/*
 * Entry point of the picker's fluent setup. builder keeps the given activity, and mode passes this
 * builder to a new PhotoSelectMode, which later starts the page from that activity.
 */
package com.zaltabex.lib_pictureselect;

import android.app.Activity;

import com.zaltabex.lib_pictureselect.config.PhotoConfig;

import java.lang.ref.WeakReference;

/**
 * 媒体选择构建
 */
public class PhotoSelectorBuilder {
    /**
     * Held weakly, so a pending builder does not keep the activity alive; getActivity returns null
     * once the activity is collected.
     */
    private final WeakReference<Activity> mActivity;

    private PhotoSelectorBuilder(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    /**
     * 构建
     */
    public static PhotoSelectorBuilder builder(Activity activity) {
        return new PhotoSelectorBuilder(activity);
    }

    /**
     * 设置选择模式
     */
    public PhotoSelectMode mode(PhotoConfig.Mode mode) {
        return new PhotoSelectMode(mode, this);
    }

    public Activity getActivity() {
        return mActivity.get();
    }
}
