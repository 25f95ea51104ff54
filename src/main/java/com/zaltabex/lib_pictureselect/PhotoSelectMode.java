/*
 * One step of the fluent picker setup. The constructor resets the shared PhotoConfig singleton and
 * sets the mode. Each setter writes into that same singleton and returns this for chaining.
 * listener stores the callback and then opens the video page. The setters therefore have to be
 * called before listener, because the page works from whatever config it finds.
 */
package com.zaltabex.lib_pictureselect;

import android.content.Intent;

import com.zaltabex.lib_pictureselect.activity.VideoSelectActivity;
import com.zaltabex.lib_pictureselect.config.PhotoConfig;
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity;
import com.zaltabex.lib_pictureselect.interfaces.OnSelectResultListener;

import java.util.List;

/**
 * 一次选择的设置，构造时恢复默认
 */
public class PhotoSelectMode {
    private final PhotoConfig photoConfig;
    private final PhotoSelectorBuilder photoSelectorBuilder;

    public PhotoSelectMode(PhotoConfig.Mode mode, PhotoSelectorBuilder builder) {
        // Passing true puts every setting back to its default, so limits or a callback left by an
        // earlier selection never carry over.
        photoConfig = PhotoConfig.getInstance(true);
        photoConfig.setMode(mode);
        photoSelectorBuilder = builder;
    }

    /**
     * 设置最大个数
     */
    public PhotoSelectMode maxCount(int maxCount) {
        photoConfig.setMaxCount(maxCount);
        return this;
    }

    /**
     * 设置最小个数
     */
    public PhotoSelectMode minCount(int minCount) {
        photoConfig.setMinCount(minCount);
        return this;
    }

    /**
     * 复制到私有目录
     */
    public PhotoSelectMode isCopyToPrivate(boolean isCopyToPrivate) {
        photoConfig.setCopyToPrivate(isCopyToPrivate);
        return this;
    }

    /**
     * 设置回调并打开选择页面
     */
    public void listener(OnSelectResultListener<List<SelectMediaEntity>> onSelectResultListener) {
        photoConfig.setOnSelectResultListener(onSelectResultListener);
        // The video page is opened whatever mode was set.
        Intent intent = new Intent(photoSelectorBuilder.getActivity(), VideoSelectActivity.class);
        photoSelectorBuilder.getActivity().startActivity(intent);
    }
}
