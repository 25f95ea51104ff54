package com.zenvatro.lib_audio_track.entity;

public class AJAudioEntity extends AJTrackObject implements Comparable<AJAudioEntity> {
    public AJAudioEntity(String str, String str2, long j) {
        super(str, str2, j);
    }

    @Override // java.lang.Comparable
    public int compareTo(AJAudioEntity aJAudioEntity) {
        return Long.compare(inPoint, aJAudioEntity.getInPoint());
    }
}
