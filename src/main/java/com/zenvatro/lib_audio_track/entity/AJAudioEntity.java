/*
 * Audio clip on a track whose natural order is ascending inPoint, compared against the other
 * clip's getInPoint().
 */
package com.zenvatro.lib_audio_track.entity;

public class AJAudioEntity extends AJTrackObject implements Comparable<AJAudioEntity> {
    public AJAudioEntity(String id, String filePath, long duration) {
        super(id, filePath, duration);
    }

    @Override
    public int compareTo(AJAudioEntity other) {
        return Long.compare(inPoint, other.getInPoint());
    }
}
