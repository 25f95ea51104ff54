/*
 * Callback for horizontal scroll direction, given new and previous left offsets.
 */
package com.zenvatro.lib_audio_track.interfaces

interface OnCustomScrollChangeListener {
    fun onLeftScroll(left: Int, oldLeft: Int)
    fun onRightScroll(left: Int, oldLeft: Int)
}
