package com.zenvatro.lib_audio_track.utils

/**
 * 轨道刻度的时间文字，与 libbasecoreui 的 TimeUtils 相同格式
 */
object TimeUtils {
    /**
     * Lets Java call TimeUtils.msecToTime without INSTANCE. The Int is widened to Long for the
     * shared formatter.
     */
    @JvmStatic
    fun msecToTime(time: Int): String = com.zaltabex.libbasecoreui.utils.TimeUtils.msecToTime(time.toLong())
}
