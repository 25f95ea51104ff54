/*
 * Keeps the directories the editor writes to and builds file paths from them. Final exports go to
 * the public Music directory, and extracted audio goes to an app-specific "Extract" folder. init
 * must run before anything reads mApplication or relies on EXTRACT_TEMP_PATH, because both are
 * assigned there.
 */
package com.ixlevel.module_audioeditor.util

import android.app.Application
import android.os.Environment
import com.blankj.utilcode.util.LogUtils
import java.io.File

/**
 * 文件存储的工具类
 */
object StorageUtils {

    lateinit var mApplication: Application

    /**
     * 最终音频导出的地址
     */
    var EXPORT_PARENT_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).path

    /**
     * 提取音频时临时存放的文件地址
     */
    var EXTRACT_TEMP_PATH = ""

    fun init(application: Application) {
        mApplication = application
        // getExternalFilesDir returns null when external storage is unavailable, and then the path
        // keeps its earlier value.
        application.getExternalFilesDir("Extract")?.let {
            EXTRACT_TEMP_PATH = it.path
        }
        LogUtils.d("导出根路径为：$EXPORT_PARENT_PATH   $EXTRACT_TEMP_PATH")
    }

    /**
     * 获取导出路径
     */
    fun getExportPath(audioName: String, suffix: String): String {
        return "$EXPORT_PARENT_PATH${File.separator}$audioName.$suffix"
    }

    /**
     * 最终导出的音频名
     */
    fun getExportName(audioName: String, suffix: String): String {
        return "$audioName.$suffix"
    }

    /**
     * 检查是否提取过缓存
     */
    fun checkExtractHasCache(videoPath: String): Boolean {
        val videoFile = File(videoPath)
        // The cache key is the video's base name alone. For example, /a/clip.mp4 maps to
        // <EXTRACT_TEMP_PATH>/clip.wav, and /b/clip.mov maps to the same file.
        val tempAudio = "$EXTRACT_TEMP_PATH${File.separator}${videoFile.nameWithoutExtension}.wav"
        val tempAudioFile = File(tempAudio)
        return tempAudioFile.exists()
    }
}
