package com.ixlevel.lib_audioselect.base.data;

/**
 * A status code a view model posts for its screen to act on, with an optional message.
 */
public class OtherCodeData {
    private int code;
    private String msg = "";

    public OtherCodeData(int code) {
        this.code = code;
    }

    public OtherCodeData(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
