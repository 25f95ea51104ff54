// Stand-in for Huawei's audio engine (HMS Audio Editor SDK, not served): ten-band equalizer on a file through ffmpeg.
package com.huawei.hms.audioeditor.sdk;

import java.util.Locale;

public class HAEEqualizerFile {
    private static final int[] BAND_HZ = {31, 62, 125, 250, 500, 1000, 2000, 4000, 8000, 16000};
    private int[] gains = new int[BAND_HZ.length];

    /**
     * One gain in dB (-10..10) per band, low to high.
     */
    public void setEqValueOfFile(int[] values) {
        gains = values.clone();
    }

    /**
     * Writes outDir/name.wav; an empty name gets one of its own.
     */
    public void applyAudioFile(String inPath, String outDir, String name, ChangeSoundCallback callBack) {
        StringBuilder filter = new StringBuilder("aresample=44100");
        for (int i = 0; i < BAND_HZ.length && i < gains.length; i++) {
            filter.append(String.format(Locale.US, ",equalizer=f=%d:t=o:w=1:g=%d", BAND_HZ[i], gains[i]));
        }
        String outName = name == null || name.isEmpty() ? "equalizer_" + System.nanoTime() : name;
        FileJob.start(inPath, FileJob.outPath(outDir, outName), filter.toString(),
                callBack::onProgress, callBack::onSuccess, callBack::onFail);
    }
}
