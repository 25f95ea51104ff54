/*
 * Extracts one thumbnail per started second of a video on a new background thread, running FFmpeg
 * once per second, and hands each image path and then the complete list to a Callback on the main
 * thread. setCallback and setSaveFrames must run before decode, since decode reads saveDir and the
 * format as it builds each path and command. stopDecode sets a volatile flag that ends the loop
 * and suppresses posted callbacks not yet delivered.
 */
package com.zenvatro.lib_audio_track.frame;

import android.os.Handler;
import android.os.Looper;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.zenvatro.lib_audio_track.entity.CombinationMediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes one image per second of a video into the save folder with ffmpeg, on its own thread;
 * the callbacks arrive on the main thread.
 */
public class VideoToFrames {
    private Callback callback;
    private String saveDir;
    private OutputImageFormat outputImageFormat = OutputImageFormat.JPEG;
    /**
     * It is volatile so the worker thread sees a stop set from the main thread.
     */
    private volatile boolean stopDecode = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onDecodeFrame(CombinationMediaEntity combinationMediaEntity, int index, String path);

        void onFinishDecode(CombinationMediaEntity combinationMediaEntity, List<String> paths);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setSaveFrames(String dir, OutputImageFormat imageFormat) {
        this.saveDir = dir;
        this.outputImageFormat = imageFormat;
    }

    public void stopDecode() {
        stopDecode = true;
    }

    public void decode(final CombinationMediaEntity entity) {
        new Thread(() -> {
            List<String> paths = new ArrayList<>();
            // For example, 2500 ms gives ceil(2.5) = 3 frames, at seconds 0, 1 and 2.
            int count = (int) Math.ceil(entity.getVideoDuration() / 1000.0d);
            for (int i = 0; i < count && !stopDecode; i++) {
                // Five-digit zero padding, for example 00007.jpg, keeps the names sorting in frame
                // order.
                String path = saveDir + File.separator + String.format("%05d", i) + getSuffix();
                // A nonzero FFmpeg return or a missing file skips that second, so paths can have
                // gaps while index still counts seconds.
                if (FFmpeg.execute(getCommand(entity.getVideoPath(), i, path)) != 0 || !new File(path).exists()) {
                    continue;
                }
                paths.add(path);
                final int index = i;
                mainHandler.post(() -> {
                    if (!stopDecode && callback != null) callback.onDecodeFrame(entity, index, path);
                });
            }
            mainHandler.post(() -> {
                // This is posted after the frame messages, so onFinishDecode runs last, once the
                // thread has stopped adding to paths.
                if (!stopDecode && callback != null) callback.onFinishDecode(entity, paths);
            });
        }).start();
    }

    private String getSuffix() {
        return outputImageFormat == OutputImageFormat.JPEG ? ".jpg" : ".yuv";
    }

    /**
     * The frame at the given second, scaled to a thumbnail 160 px wide.
     */
    private String[] getCommand(String videoPath, int second, String outPath) {
        List<String> commandList = new ArrayList<>();
        commandList.add("-ss");
        commandList.add(String.valueOf(second));
        commandList.add("-i");
        commandList.add(videoPath);
        commandList.add("-frames:v");
        commandList.add("1");
        commandList.add("-vf");
        // A height of -2 keeps the aspect ratio and rounds the height to an even number.
        commandList.add("scale=160:-2");
        if (outputImageFormat != OutputImageFormat.JPEG) {
            commandList.add("-f");
            commandList.add("rawvideo");
            commandList.add("-pix_fmt");
            commandList.add(outputImageFormat == OutputImageFormat.NV21 ? "nv21" : "yuv420p");
        }
        commandList.add("-y");
        commandList.add(outPath);
        return commandList.toArray(new String[0]);
    }
}
