package com.ixlevel.lib_audioselect.utils

object AudioTimeUtils {
    /**
     * Milliseconds as mm:ss, e.g. 125000 gives "02:05"; minutes are not wrapped into hours.
     */
    @JvmStatic
    fun msecToTime(msec: Long): String {
        val seconds = msec / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }
}
