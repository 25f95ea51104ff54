/*
 * Holds pixel sizes converted from dp when the object first loads, plus the waveform color that
 * the audio track view uses for its center line and bars.
 */
package com.zenvatro.lib_audio_track

import android.graphics.Color
import com.blankj.utilcode.util.ConvertUtils

object Constants {
    //音频轨道总高度
    @JvmField
    var AUDIO_TRACK_HEIGHT = ConvertUtils.dp2px(400F)

    //音频轨道波形图区域垂直方向上距离顶部/底部的间距
    @JvmField
    var AUDIO_TRACK_WAVE_MARGIN = ConvertUtils.dp2px(45F)

    //音频波形图颜色
    var waveLineColor = Color.parseColor("#00CCAE")
}
