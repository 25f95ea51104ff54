/*
 * Builds ARouter navigations into the audio editor pages. Eight methods open the export page with
 * the source path under "audio_path" and differ only in the FunctionType ordinal sent under
 * "function_type". routeToExtractAudio opens the separate extract page and passes only the path.
 * Each method navigates as soon as it is called and returns nothing, so the caller gets no result
 * or callback from the target page.
 */
package com.ixlevel.module_audioeditor.util

import com.ixlevel.module_audioeditor.constants.FunctionType
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 音频剪辑组件中的页面路由封装
 */
object AudioRouteUtils {

    /**
     * The integer sent is the enum ordinal, which comes from the order of declaration in
     * FunctionType. Reordering or inserting constants there changes the value the export page
     * receives for every method here.
     */
    fun routeToExportSpeed(audioPath: String) {
        ARouter.getInstance()
            .build("/audioeditor/route/ACTIVITY_EXPORT_AUDIO")
            .withString("audio_path", audioPath)
            .withInt("function_type", FunctionType.FUNC_SPEED_AND_TONE.ordinal)
            .navigation()
    }

    fun routeToSplitVoice(audioPath: String) {
        ARouter.getInstance()
            .build("/audioeditor/route/ACTIVITY_EXPORT_AUDIO")
            .withString("audio_path", audioPath)
            .withInt("function_type", FunctionType.FUNC_SPLIT_VOICE.ordinal)
            .navigation()
    }

    fun routeToAudioInverted(audioPath: String) {
        ARouter.getInstance()
            .build("/audioeditor/route/ACTIVITY_EXPORT_AUDIO")
            .withString("audio_path", audioPath)
            .withInt("function_type", FunctionType.FUNC_AUDIO_INVERTED.ordinal)
            .navigation()
    }

    fun routeToChangeFormat(audioPath: String) {
        ARouter.getInstance()
            .build("/audioeditor/route/ACTIVITY_EXPORT_AUDIO")
            .withString("audio_path", audioPath)
            .withInt("function_type", FunctionType.FUNC_FORMAT_CHANGE.ordinal)
            .navigation()
    }

    fun routeToAudioMix(audioPath: String) {
        ARouter.getInstance()
            .build("/audioeditor/route/ACTIVITY_EXPORT_AUDIO")
            .withString("audio_path", audioPath)
            .withInt("function_type", FunctionType.FUNC_AUDIO_MIX.ordinal)
            .navigation()
    }

    fun routeToAudioMerge(audioPath: String) {
        ARouter.getInstance()
            .build("/audioeditor/route/ACTIVITY_EXPORT_AUDIO")
            .withString("audio_path", audioPath)
            .withInt("function_type", FunctionType.FUNC_AUDIO_MERGE.ordinal)
            .navigation()
    }

    fun routeToAudioRender(audioPath: String) {
        ARouter.getInstance()
            .build("/audioeditor/route/ACTIVITY_EXPORT_AUDIO")
            .withString("audio_path", audioPath)
            .withInt("function_type", FunctionType.FUNC_AUDIO_RENDER.ordinal)
            .navigation()
    }
    /**
     * This opens the export page with FUNC_EXTRACT_AUDIO. It is not routeToExtractAudio below,
     * which goes to a different route and sends no function type.
     */
    fun routeToExportExtractAudio(audioPath: String) {
        ARouter.getInstance()
            .build("/audioeditor/route/ACTIVITY_EXPORT_AUDIO")
            .withString("audio_path", audioPath)
            .withInt("function_type", FunctionType.FUNC_EXTRACT_AUDIO.ordinal)
            .navigation()
    }

    /**
     * 跳转到提取音频页面
     */
    fun routeToExtractAudio(audioPath:String){
        // Only the path is sent, so the extract page gets no function_type extra.
        ARouter.getInstance()
            .build("/audioeditor/route/ACTIVITY_EXTRACT_AUDIO")
            .withString("audio_path", audioPath)
            .navigation()
    }
}
