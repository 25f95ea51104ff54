/*
 * Describes one video clip by path and duration, with trim in and out points and lists of
 * extracted frame paths.
 */
package com.zenvatro.lib_audio_track.entity

data class CombinationMediaEntity(
    val videoPath: String,
    val videoDuration: Long
) {

    //入点
    var trimIn: Long = 0

    //出点
    var trimOut: Long = 0

    //视频抽帧
    var allFrameList: MutableList<String> = ArrayList()

    //需要展示的帧
    val showFrameList: MutableList<String> = ArrayList()

    fun addFramePathToAllList(path: String) {
        allFrameList.add(path)
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to it show up here.
     */
    fun setAllFrameLists(allFrameLists: MutableList<String>) {
        allFrameList = allFrameLists
    }
}
