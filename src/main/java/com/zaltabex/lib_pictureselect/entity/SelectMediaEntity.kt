package com.zaltabex.lib_pictureselect.entity

/**
 * 选中的媒体：uri 与文件路径（复制到私有目录时为副本路径）
 */
data class SelectMediaEntity(
    var uri: String = "",
    var targetPath: String = "",
    var duration: Long = 0L,
    var mediaName: String = ""
)
