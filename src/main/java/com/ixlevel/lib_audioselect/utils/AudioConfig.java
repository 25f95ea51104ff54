/*
 * Holds the audio picker's settings in one process-wide instance: selection mode, minimum and
 * maximum count, whether to copy to private storage, and the result callback. Callers get it
 * through getInstance, and the boolean overload also restores every default before returning it.
 * Setters and getters are plain field access with no locking, so a value written by one caller is
 * what the next reader of the same instance gets.
 */
package com.ixlevel.lib_audioselect.utils;

import com.ixlevel.lib_audioselect.entity.AudioMediaEntity;
import com.ixlevel.lib_audioselect.interfaces.OnSelectResultListener;

import java.util.List;

public class AudioConfig {
    private Mode mode = Mode.MULTIPLE;
    // 单选不传，多选
    private int maxCount = 9;
    private int minCount = 1;

    // 回调
    private OnSelectResultListener<List<AudioMediaEntity>> onSelectResultListener;
    private boolean isCopyToPrivate = false;

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    private static volatile AudioConfig instance;

    public static AudioConfig getInstance() {
        if (instance == null) {
            synchronized (AudioConfig.class) {
                if (instance == null) {
                    instance = new AudioConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the instance if needed, as getInstance() does, then always calls resumeDefault. The
     * caller therefore starts from MULTIPLE, max 9, min 1, no listener and no copying.
     */
    public static AudioConfig getInstance(boolean isClean) {
        if (instance == null) {
            synchronized (AudioConfig.class) {
                if (instance == null) {
                    instance = new AudioConfig();
                }
            }
        }

        instance.resumeDefault();
        return instance;
    }

    public void resumeDefault() {
        mode = Mode.MULTIPLE;

        maxCount = 9;
        minCount = 1;
        onSelectResultListener = null;
        isCopyToPrivate = false;
    }

    public enum Mode {
        SINGLE, MULTIPLE
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public boolean isCopyToPrivate() {
        return isCopyToPrivate;
    }

    public void setCopyToPrivate(boolean copyToPrivate) {
        isCopyToPrivate = copyToPrivate;
    }

    public void setOnSelectResultListener(OnSelectResultListener<List<AudioMediaEntity>> onSelectResultListener) {
        this.onSelectResultListener = onSelectResultListener;
    }

    public OnSelectResultListener<List<AudioMediaEntity>> getOnSelectResultListener() {
        return onSelectResultListener;
    }

}
