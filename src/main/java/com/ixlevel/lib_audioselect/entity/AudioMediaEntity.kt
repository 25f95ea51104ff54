package com.ixlevel.lib_audioselect.entity

import android.text.TextUtils
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * uri is the primary key; entities left with the default empty uri share one row.
 */
@Entity
data class AudioMediaEntity(
    @PrimaryKey
    var uri: String = "",
    var path: String = "",
    var realPath: String = "",
    var mimeType: String = "",
    var size: Long = 0L,
    var duration: Long = 0L,
    var mediaName: String = "",
    var type: Int = AudioMediaEntity.TYPE_LOCAL
) {

    /**
     * Body fields are stored by Room but are left out of the constructor, copy and toString.
     */
    var onLineId: Int = 0

    var downloadUrl: String = ""

    var downloadProgress = 0

    var isDownload = false

    var coverUrl: String = ""

    var createTime: Long = 0L

    /**
     * 是否为在线音频
     */
    val isOnLine: Boolean
        get() = type == TYPE_ONLINE

    /**
     * Equal uri means equal whatever the other fields hold; otherwise Any.equals compares
     * identity. hashCode follows uri alone, to agree with equals.
     */
    override fun equals(other: Any?): Boolean {
        if ((other is AudioMediaEntity) && TextUtils.equals(uri, other.uri)) {
            return true
        }
        return super.equals(other)
    }

    override fun hashCode(): Int = uri.hashCode()

    companion object {
        /**
         * 本地
         */
        const val TYPE_LOCAL = 0

        /**
         * 在线
         */
        const val TYPE_ONLINE = 1
    }
}
