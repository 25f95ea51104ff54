package com.zaltabex.libbasecoreui.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /**
     * Milliseconds as [HH:]MM:SS (also read by ffmpeg as a time).
     */
    @JvmStatic
    fun msecToTime(time: Long): String {
        // Integer division drops the milliseconds. 3725999 gives "01:02:05"; 59999 gives "00:59".
        // Minutes wrap at 60 only when hours are shown.
        val seconds = time / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }

    /**
     * A moment in milliseconds as date and time, yyyy-MM-dd HH:mm.
     */
    @JvmStatic
    fun getDetailTime(time: Long): String {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe. It uses the
        // device's time zone and locale.
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time))
    }
}
