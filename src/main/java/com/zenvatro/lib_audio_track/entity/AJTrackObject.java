/*
 * Holds one clip on a track: its id, file, full duration and display name, plus a speed factor,
 * the in and out points where it sits on the track, and the trim window inside the source. The
 * constructor opens both windows to the whole clip. The setters change them without checking one
 * against another.
 */
package com.zenvatro.lib_audio_track.entity;

/**
 * 轨道上的一个素材：文件、时长，以及在轨道上的入点/出点与素材内的裁剪范围（毫秒）
 */
public class AJTrackObject {
    protected String id;
    protected String filePath;
    protected long duration;
    protected String name = "";
    protected float speed = 1f;
    protected long inPoint = 0;
    protected long outPoint;
    protected long trimIn = 0;
    protected long trimOut;

    public AJTrackObject(String id, String filePath, long duration) {
        this.id = id;
        this.filePath = filePath;
        this.duration = duration;
        // Out point and trim end start at the full duration, so a new clip spans 0 to duration in
        // both windows.
        this.outPoint = duration;
        this.trimOut = duration;
    }

    public String getId() {
        return id;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public long getInPoint() {
        return inPoint;
    }

    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public void setOutPoint(long outPoint) {
        this.outPoint = outPoint;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public void setTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }

    /**
     * For example, trimIn 1000 and trimOut 4000 give 3000; speed is not applied.
     */
    public long getTrimDuration() {
        return trimOut - trimIn;
    }
}
