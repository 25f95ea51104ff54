/*
 * Extracts frame images from videos into a cache folder per video, decoding one video at a time.
 * addVideoToTask reuses a folder that already holds at least one file per second of duration.
 * Otherwise addTaskToVideoFrame either queues the entity behind a running decode or starts a
 * VideoToFrames decoder. Each decoder's finish callback calls goNext, which drops the head of
 * videoTrackInfoEntities and starts the next entry, so while running, index 0 is the entity being
 * decoded. stop halts the decoder and clears the queue and listener; afterwards goNext starts
 * nothing new.
 */
package com.zenvatro.lib_audio_track.frame;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zenvatro.lib_audio_track.entity.CombinationMediaEntity;
import com.zenvatro.lib_audio_track.utils.CacheUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FrameNewUtils {
    private static volatile FrameNewUtils instance;
    private DecodeFrameListener decodeFrameListener;
    private VideoToFrames videoToFrames;
    private Map<String, List<String>> framePathMap = new HashMap<>();
    private List<String> videoPathList = new ArrayList<>();
    private boolean isRunning = false;
    private OutputImageFormat outputImageFormat = OutputImageFormat.JPEG;
    private Context application;
    private String currentItemPath = "";
    /**
     * Set by stop and not reset anywhere shown, so once it is set, goNext only drops entries.
     */
    private boolean isStop = false;
    /**
     * FIFO queue of entities awaiting decoding; isRunning tells whether its head is currently
     * being decoded.
     */
    private List<CombinationMediaEntity> videoTrackInfoEntities = new ArrayList<>();
    private static int MAX_DECODE_NUM = 2;

    public interface DecodeFrameListener {
        void onDecodeOneFrame(CombinationMediaEntity combinationMediaEntity, int index, String path);

        void oneItemDecodeFinish(CombinationMediaEntity combinationMediaEntity, List<String> framePathList);
    }

    public FrameNewUtils(Context context) {
        this.application = context;
    }

    public void setDecodeFrameListener(DecodeFrameListener decodeFrameListener) {
        this.decodeFrameListener = decodeFrameListener;
    }

    /**
     * The folder name is the file name after the last '/' up to its first '.'. For example,
     * "/a/clip.v1.mp4" gives "clip". A name with no '.' makes substring throw, which the callers'
     * catch blocks absorb.
     */
    private String getOutFrameDir(String videoPath, boolean isReverseVideo) {
        String fileName = videoPath.substring(videoPath.lastIndexOf("/") + 1);
        String folderName = fileName.substring(0, fileName.indexOf("."));
        File file = new File(CacheUtils.getInstance().getFrameCacheFolder(isReverseVideo), folderName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public void addVideoToTask(CombinationMediaEntity combinationMediaEntity) {
        // One frame is expected per started second. The value is rounded up, so a duration of 2500
        // gives ceil(2.5) = 3.
        int frameCount = (int) Math.ceil(combinationMediaEntity.getVideoDuration() / 1000.0d);
        if (!new File(combinationMediaEntity.getVideoPath()).exists()) {
            return;
        }
        try {
            String outFrameDir = getOutFrameDir(combinationMediaEntity.getVideoPath(), false);
            if (FileUtils.isFileExists(outFrameDir)) {
                List<File> frameFiles = FileUtils.listFilesInDir(outFrameDir);
                // A folder with fewer files than expected counts as incomplete and is decoded
                // again.
                if (frameFiles.size() < frameCount) {
                    addTaskToVideoFrame(combinationMediaEntity);
                    return;
                }
                // Cached frames are loaded straight into the entity, and the listener is told at
                // once without using the queue.
                for (File file : frameFiles) {
                    combinationMediaEntity.addFramePathToAllList(file.getPath());
                }
                if (this.decodeFrameListener == null) {
                    return;
                }
                this.decodeFrameListener.oneItemDecodeFinish(combinationMediaEntity, combinationMediaEntity.getAllFrameList());
                return;
            }
            // A missing folder means nothing is cached, so the folder is created and a fresh
            // decode is queued.
            FileUtils.createOrExistsDir(outFrameDir);
            addTaskToVideoFrame(combinationMediaEntity);
        } catch (Exception e) {
            LogUtils.e("帧图片解析异常：" + e.toString());
        }
    }

    private void addTaskToVideoFrame(CombinationMediaEntity combinationMediaEntity) {
        // While a decode runs, the entity is only appended; goNext reaches it later.
        if (this.isRunning) {
            this.videoTrackInfoEntities.add(combinationMediaEntity);
            LogUtils.d("当前正在运行添加到list：" + combinationMediaEntity.getVideoPath() + "-----》" + this.videoTrackInfoEntities.size());
            return;
        }
        try {
            if (TextUtils.isEmpty(combinationMediaEntity.getVideoPath())) {
                return;
            }
            // The entity is added before decoding starts so that it sits at index 0 when goNext
            // removes the finished item.
            this.videoTrackInfoEntities.add(combinationMediaEntity);
            this.isRunning = true;
            this.videoToFrames = new VideoToFrames();
            this.videoToFrames.setCallback(new VideoToFrames.Callback() {
                @Override
                public void onFinishDecode(CombinationMediaEntity decodedEntity, List<String> paths) {
                    decodedEntity.setAllFrameList(paths);
                    if (FrameNewUtils.this.decodeFrameListener != null) {
                        FrameNewUtils.this.decodeFrameListener.oneItemDecodeFinish(decodedEntity, paths);
                    }
                    FrameNewUtils.this.goNext();
                }

                @Override
                public void onDecodeFrame(CombinationMediaEntity decodedEntity, int index, String path) {
                    decodedEntity.addFramePathToAllList(path);
                    if (FrameNewUtils.this.decodeFrameListener != null) {
                        FrameNewUtils.this.decodeFrameListener.onDecodeOneFrame(decodedEntity, index, path);
                    }
                }
            });
            this.videoToFrames.setSaveFrames(getOutFrameDir(combinationMediaEntity.getVideoPath(), false), this.outputImageFormat);
            this.videoToFrames.decode(combinationMediaEntity);
        } catch (Throwable e) {
            LogUtils.d("获取失败，开始下一个视频----》" + e.toString());
            goNext();
        }
    }

    private void goNext() {
        // The finished or failed head is removed first, even after stop, so the remaining order is
        // kept.
        this.videoTrackInfoEntities.remove(0);
        if (this.isStop) {
            return;
        }
        LogUtils.d("当前剩余的未获取帧图片的数量：" + this.videoTrackInfoEntities.size());
        if (this.videoTrackInfoEntities.size() > 0) {
            // A null head ends the run and clears isRunning without removing the entry.
            if (this.videoTrackInfoEntities.get(0) != null) {
                try {
                    // currentItemPath records which video the new decoder is working on.
                    this.currentItemPath = this.videoTrackInfoEntities.get(0).getVideoPath();
                    this.videoToFrames = new VideoToFrames();
                    this.videoToFrames.setCallback(new VideoToFrames.Callback() {
                        @Override
                        public void onFinishDecode(CombinationMediaEntity combinationMediaEntity, List<String> paths) {
                            combinationMediaEntity.setAllFrameList(paths);
                            if (FrameNewUtils.this.decodeFrameListener != null) {
                                FrameNewUtils.this.decodeFrameListener.oneItemDecodeFinish(combinationMediaEntity, paths);
                            }
                            FrameNewUtils.this.goNext();
                        }

                        @Override
                        public void onDecodeFrame(CombinationMediaEntity combinationMediaEntity, int index, String path) {
                            combinationMediaEntity.addFramePathToAllList(path);
                            if (FrameNewUtils.this.decodeFrameListener != null) {
                                FrameNewUtils.this.decodeFrameListener.onDecodeOneFrame(combinationMediaEntity, index, path);
                            }
                        }
                    });
                    this.videoToFrames.setSaveFrames(getOutFrameDir(this.currentItemPath, false), this.outputImageFormat);
                    this.videoToFrames.decode(this.videoTrackInfoEntities.get(0));
                    return;
                } catch (Throwable unused) {
                    goNext();
                    return;
                }
            }
            this.isRunning = false;
            return;
        }
        this.isRunning = false;
    }

    /**
     * The active decoder is stopped before the queue is cleared. Setting isStop keeps any late
     * finish callback from starting new work.
     */
    public void stop() {
        try {
            if (this.videoToFrames != null) {
                this.videoToFrames.stopDecode();
                this.videoToFrames = null;
            }
            this.videoTrackInfoEntities.clear();
            this.decodeFrameListener = null;
            this.isRunning = false;
            this.isStop = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
