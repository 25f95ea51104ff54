/*
 * Chained setting step of the audio picker: each method writes one setting into the shared
 * AudioConfig and returns this. listener() ends the chain by storing the callback and opening
 * MusicSelectActivity from the builder's activity.
 */
package com.ixlevel.lib_audioselect.utils;

import android.content.Intent;

import com.ixlevel.lib_audioselect.activity.MusicSelectActivity;
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity;
import com.ixlevel.lib_audioselect.interfaces.OnSelectResultListener;

import java.util.List;

public class AudioSelectMode {
    private AudioConfig audioConfig;

    public AudioSelectMode(AudioConfig.Mode mode,AudioSelectorBuilder builder) {
        // The reset comes before setMode because the reset overwrites mode; in the other order the
        // mode would always end up MULTIPLE.
        audioConfig = AudioConfig.getInstance(true);
        audioConfig.setMode(mode);
        audioSelectorBuilder = builder;
    }

    private  AudioSelectorBuilder audioSelectorBuilder;

    /**
     * 设置最大个数
     */
    public AudioSelectMode maxCount(int maxCount) {
        audioConfig.setMaxCount(maxCount);
        return this;
    }

    /**
     * 设置最小个数
     */
    public AudioSelectMode minCount(int minCount) {
        audioConfig.setMinCount(minCount);
        return this;
    }

    /**
     * 复制到私有目录
     */
    public AudioSelectMode isCopyToPrivate(boolean isCopyToPrivate) {
        audioConfig.setCopyToPrivate(isCopyToPrivate);
        return this;
    }

    /**
     * 设置回调并打开选择页面
     */
    public void listener(OnSelectResultListener<List<AudioMediaEntity>> onSelectResultListener) {
        // The callback is stored before the activity is started, so it is already in the config
        // when the new screen begins.
        audioConfig.setOnSelectResultListener(onSelectResultListener);
        Intent intent = new Intent(audioSelectorBuilder.getActivity(), MusicSelectActivity.class);
        audioSelectorBuilder.getActivity().startActivity(intent);
    }
}
