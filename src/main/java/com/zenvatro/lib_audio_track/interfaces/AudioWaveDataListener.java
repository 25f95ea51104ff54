/*
 * Receives the bar heights computed for an audio file, called on the decoding worker thread.
 */
package com.zenvatro.lib_audio_track.interfaces;

import java.util.List;

public interface AudioWaveDataListener {
    /**
     * 音频数据的监听
     */
    void onWaveData(String filePath, List<Float> waveDataList);
}
