package com.ixlevel.lib_audioselect.base.data;

/**
 * Carries a toast message and its duration type, TIME_SHORT or TIME_LONG. The one-argument
 * constructor leaves the type at TIME_SHORT. Content is stored as given, so passing null replaces
 * the empty default.
 */
public class ToastData {
    public static final int TIME_SHORT = 1;
    public static final int TIME_LONG = 2;

    private int timeType = TIME_SHORT;
    private String content = "";

    public ToastData(int timeType, String content) {
        this.timeType = timeType;
        this.content = content;
    }

    public ToastData(String content) {
        this.content = content;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
