package com.ixlevel.lib_audioselect.base.data;

/**
 * Describes a loading indicator: a status meant to be LOADING_START or LOADING_STOP, a tip text,
 * and whether that tip is shown. The one-argument constructor keeps the default tip text and
 * leaves the tip visible.
 */
public class LoadingData {
    public static final int LOADING_START = 1001;
    public static final int LOADING_STOP = 1002;

    private int status = LOADING_STOP;
    private String loadingTips = "请等待...";
    private boolean isShowTips = true;

    public LoadingData(int status) {
        this.status = status;
    }

    /**
     * Status is not checked against the two constants, so any int is stored as given.
     */
    public LoadingData(int status, String loadingTips, boolean isShowTips) {
        this.status = status;
        this.loadingTips = loadingTips;
        this.isShowTips = isShowTips;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLoadingTips() {
        return loadingTips;
    }

    public void setLoadingTips(String loadingTips) {
        this.loadingTips = loadingTips;
    }

    public boolean isShowTips() {
        return isShowTips;
    }

    public void setShowTips(boolean showTips) {
        isShowTips = showTips;
    }
}
