// Stand-in for Huawei's audio engine (HMS Audio Editor SDK, not served): of the source position only the left-right
// part has a plain ffmpeg form (a stereo pan, x in -5..5); height and depth leave the audio unchanged.
package com.huawei.hms.audioeditor.sdk;

import java.util.Locale;

public class HAESpaceRenderFile {
    private SpaceRenderMode mode;
    private SpaceRenderPositionParams position;

    public void changeSpaceRenderMode(SpaceRenderMode mode) {
        this.mode = mode;
    }

    public void setSpacePositionParams(SpaceRenderPositionParams position) {
        this.position = position;
    }

    /**
     * Writes outDir/name.wav in stereo, panned to the set position (equal power, unity in the middle).
     */
    public void applyAudioFile(String inPath, String outDir, String name, ChangeSoundCallback callBack) {
        String filter = "aformat=channel_layouts=stereo";
        if (mode == SpaceRenderMode.POSITION && position != null) {
            double balance = Math.max(-1, Math.min(1, position.x / 5));
            double angle = (balance + 1) * Math.PI / 4;
            filter += String.format(Locale.US, ",pan=stereo|c0=%.4f*c0|c1=%.4f*c1",
                    Math.cos(angle) * Math.sqrt(2), Math.sin(angle) * Math.sqrt(2));
        }
        FileJob.start(inPath, FileJob.outPath(outDir, name), filter,
                callBack::onProgress, callBack::onSuccess, callBack::onFail);
    }
}
