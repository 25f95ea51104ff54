/*
 * Builds local cache paths for online audio and checks whether a file already exists at such a
 * path. init must run first, because it stores the Application used to reach cacheDir. Both path
 * builders drop any query string, take the text after the last dot as the extension and join it to
 * the item's name inside the OnlineMusic folder, returning an empty string if anything throws.
 */
package com.ixlevel.lib_audioselect.utils

import android.app.Application
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.blankj.utilcode.util.FileUtils
import com.liulishuo.filedownloader.FileDownloader
import com.shineyie.android.oss.entity.MsAttachResItem
import java.io.File

object CacheUtils {
    /**
     * Reading this before init throws; the path builders catch that and return an empty string.
     */
    lateinit var mContext: Application

    @JvmStatic
    fun init(context: Application) {
        FileDownloader.setupOnApplicationOnCreate(context)
        mContext = context
    }

    fun getOnlineMusicCacheFolder(): String {
        // A folder inside cacheDir, e.g. ".../cache/OnlineMusic/", so it is cleared as cache.
        val path = mContext.cacheDir.absolutePath + File.separator + "OnlineMusic" + File.separator
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        return path
    }

    /**
     * 根据线上音频信息获取本地存储路径
     */
    fun getOnlineMusicPathByRes(item: MsAttachResItem) :String{
        try {
            val attachString = item.attach
            val urlPath = if (attachString.contains("?")) {
                attachString.split("\\?".toRegex())[0]
            } else {
                attachString.substring(attachString.lastIndexOf("/"))
            }
            // The file name comes from item.name, not from the URL, and only the extension is
            // taken from urlPath.
            return (CacheUtils.getOnlineMusicCacheFolder() + item.name) + "." + urlPath.substring(
                urlPath.lastIndexOf(".") + 1
            )
        }catch (e:Exception){
            return ""
        }
    }

    /**
     * 根据线上音频信息获取本地存储路径
     */
    fun getPathByOnlineMusic(musicInfo: AudioMediaEntity): String {
        try {
            val attach = musicInfo.downloadUrl
            val urlPath = if (attach.contains("?")) {
                attach.split("\\?".toRegex())[0]
            } else {
                attach.substring(attach.lastIndexOf("/"))
            }
            return (getOnlineMusicCacheFolder() + musicInfo.mediaName) + "." + urlPath.substring(
                urlPath.lastIndexOf(".") + 1
            )
        }catch (e:Exception){
            return ""
        }
    }

    /**
     * check在线音乐是否存在
     */
    fun checkOnLineMusicIsDownload(musicInfo: AudioMediaEntity): Boolean {
        // The check is by path alone, so any existing file with the same mediaName and extension
        // counts as downloaded.
        return FileUtils.isFileExists(getPathByOnlineMusic(musicInfo))
    }

}
