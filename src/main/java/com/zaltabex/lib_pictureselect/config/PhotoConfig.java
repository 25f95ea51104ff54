/*
 * Process-wide settings of one selection, written by PhotoSelectMode and read by
 * VideoSelectActivity. getInstance lazily creates the single instance with double-checked locking,
 * and the volatile field makes the fully built object visible to other threads. getInstance(true)
 * puts every field back to its default. Each new selection therefore starts from mode VIDEO, at
 * most and at least one item, no private copy and no listener.
 */
package com.zaltabex.lib_pictureselect.config;

import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity;
import com.zaltabex.lib_pictureselect.interfaces.OnSelectResultListener;

import java.util.List;

/**
 * 选择设置，构建器与选择页面共用
 */
public class PhotoConfig {
    /**
     * These defaults match the reset in getInstance(boolean); a field added here needs the same
     * reset there.
     */
    private Mode mode = Mode.VIDEO;
    private int maxCount = 1;
    private int minCount = 1;
    private boolean isCopyToPrivate = false;
    private OnSelectResultListener<List<SelectMediaEntity>> onSelectResultListener;

    private static volatile PhotoConfig instance;

    public static PhotoConfig getInstance() {
        // The outer check avoids locking once the instance exists; the inner check stops two
        // threads that both passed the outer one from each creating an instance.
        if (instance == null) {
            synchronized (PhotoConfig.class) {
                if (instance == null) {
                    instance = new PhotoConfig();
                }
            }
        }
        return instance;
    }

    public static PhotoConfig getInstance(boolean isClean) {
        PhotoConfig config = getInstance();
        if (isClean) {
            config.mode = Mode.VIDEO;
            config.maxCount = 1;
            config.minCount = 1;
            config.isCopyToPrivate = false;
            config.onSelectResultListener = null;
        }
        return config;
    }

    public enum Mode {
        VIDEO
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

    public OnSelectResultListener<List<SelectMediaEntity>> getOnSelectResultListener() {
        return onSelectResultListener;
    }

    public void setOnSelectResultListener(OnSelectResultListener<List<SelectMediaEntity>> onSelectResultListener) {
        this.onSelectResultListener = onSelectResultListener;
    }
}
