// Stand-in for Huawei's audio engine (HMS Audio Editor SDK, not served): format conversion and audio extraction through ffmpeg.
package com.huawei.hms.audioeditor.sdk;

import android.content.Context;

public class HAEAudioExpansion {
    private static final HAEAudioExpansion INSTANCE = new HAEAudioExpansion();

    public static HAEAudioExpansion getInstance() {
        return INSTANCE;
    }

    /**
     * Converts inPath into outPath, the format following outPath's extension.
     */
    public void transformAudio(Context context, String inPath, String outPath, OnTransformCallBack callBack) {
        FileJob.start(inPath, outPath, null, callBack::onProgress, callBack::onSuccess, callBack::onFail);
    }

    /**
     * Writes the audio track of a video to outDir/name.wav.
     */
    public void extractAudio(Context context, String videoPath, String outDir, String name, AudioExtractCallBack callBack) {
        FileJob.start(videoPath, FileJob.outPath(outDir, name), null,
                callBack::onProgress, callBack::onSuccess, callBack::onFail);
    }
}
