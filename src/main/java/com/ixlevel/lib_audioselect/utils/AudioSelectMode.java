package com.ixlevel.lib_audioselect.utils;

import android.content.Intent;

import com.ixlevel.lib_audioselect.activity.MusicSelectActivity;
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity;
import com.ixlevel.lib_audioselect.interfaces.OnSelectResultListener;

import java.util.List;

/**
 * Chainable options for one selection run. The constructor resets the shared config, so settings
 * from an earlier run never leak in.
 */
public class AudioSelectMode {
    private com.ixlevel.lib_audioselect.utils.AudioConfig AudioConfig;

    public AudioSelectMode(com.ixlevel.lib_audioselect.utils.AudioConfig.Mode mode,AudioSelectorBuilder Builder) {
        // Reset happens before the mode is applied; reversing the order would overwrite the mode
        // with MULTIPLE.
        AudioConfig = com.ixlevel.lib_audioselect.utils.AudioConfig.getInstance(true);
        AudioConfig.setMode(mode);
        AudioSelectorBuilder = Builder;
    }

    private  AudioSelectorBuilder AudioSelectorBuilder;

    /**
     * 设置最大个数
     */
    public AudioSelectMode maxCount(int maxCount) {
        AudioConfig.setMaxCount(maxCount);
        return this;
    }

    /**
     * 设置最小个数
     */
    public AudioSelectMode minCount(int minCount) {
        AudioConfig.setMinCount(minCount);
        return this;
    }

    /**
     * 复制到私有目录
     */
    public AudioSelectMode isCopyToPrivate(boolean isCopyToPrivate) {
        AudioConfig.setCopyToPrivate(isCopyToPrivate);
        return this;
    }

    /**
     * 设置回调并打开选择页面
     */
    public void listener(OnSelectResultListener<List<AudioMediaEntity>> onSelectResultListener) {
        // The listener is stored before the screen starts, so the screen can read it from
        // AudioConfig. getActivity may return null once the weak reference is cleared.
        AudioConfig.setOnSelectResultListener(onSelectResultListener);
        Intent intent = new Intent(AudioSelectorBuilder.getActivity(), MusicSelectActivity.class);
        AudioSelectorBuilder.getActivity().startActivity(intent);
    }
}
