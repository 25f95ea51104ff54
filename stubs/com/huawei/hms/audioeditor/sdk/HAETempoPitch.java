// Stand-in for Huawei's audio engine (HMS Audio Editor SDK, not served): tempo and pitch change of a file through ffmpeg.
package com.huawei.hms.audioeditor.sdk;

import java.util.Locale;

public class HAETempoPitch {
    private float tempo = 1f;
    private float pitch = 1f;

    public void changeTempoAndPitchOfFile(float tempo, float pitch) {
        this.tempo = tempo;
        this.pitch = pitch;
    }

    /**
     * Writes outDir/name.wav: the pitch scaled by resampling, then the tempo brought to the set one.
     */
    public void applyAudioFile(String inPath, String outDir, String name, ChangeSoundCallback callBack) {
        StringBuilder filter = new StringBuilder(String.format(Locale.US,
                "aresample=44100,asetrate=%.0f,aresample=44100", 44100 * pitch));
        float rest = tempo / pitch;
        while (rest < 0.5f) {
            filter.append(",atempo=0.5");
            rest /= 0.5f;
        }
        while (rest > 2f) {
            filter.append(",atempo=2");
            rest /= 2f;
        }
        filter.append(String.format(Locale.US, ",atempo=%.4f", rest));
        FileJob.start(inPath, FileJob.outPath(outDir, name), filter.toString(),
                callBack::onProgress, callBack::onSuccess, callBack::onFail);
    }
}
