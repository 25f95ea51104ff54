// Stand-in for Huawei's audio engine (HMS Audio Editor SDK, not served): equalizer presets, ten band gains (dB, -10..10) each.
package com.huawei.hms.audioeditor.sdk;

public class AudioParameters {
    public static final int[] EQUALIZER_DEFAULT_VALUE = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static final int[] EQUALIZER_POP_VALUE = {-1, 2, 4, 5, 4, 1, -1, -1, 1, 2};
    public static final int[] EQUALIZER_ROCK_VALUE = {5, 4, 2, -1, -2, 0, 2, 4, 5, 5};
    public static final int[] EQUALIZER_JAZZ_VALUE = {3, 2, 1, 2, -2, -2, 0, 1, 3, 4};
    public static final int[] EQUALIZER_CLASSICAL_VALUE = {4, 3, 2, 1, -1, -1, 0, 2, 3, 4};
    public static final int[] EQUALIZER_DANCE_MUSIC_VALUE = {6, 5, 3, 0, 0, -2, -1, 0, 3, 4};
    public static final int[] EQUALIZER_BALLADS_VALUE = {2, 1, 0, 1, 2, 2, 1, 0, 1, 2};
    public static final int[] EQUALIZER_RB_VALUE = {3, 6, 5, 1, -2, -1, 2, 3, 3, 4};
    public static final int[] EQUALIZER_CHINESE_STYLE_VALUE = {-2, 0, 2, 3, 2, 0, 3, 4, 2, 1};
}
