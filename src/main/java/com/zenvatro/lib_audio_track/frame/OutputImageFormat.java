/*
 * Image formats a frame decoder can write to; toString returns the display name stored with each
 * constant.
 */
package com.zenvatro.lib_audio_track.frame;

public enum OutputImageFormat {
    I420("I420"),
    NV21("NV21"),
    JPEG("JPEG");

    private String friendlyName;

    OutputImageFormat(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    @Override
    public String toString() {
        return this.friendlyName;
    }
}
