/*
 * Implements the audio editor entry points by opening screens in this module: one launches the HMS
 * audio editor UI, two use helper routes for a single path, and the rest navigate through ARouter
 * with a list of paths. Every method ignores URIs and acts only on file paths, and a null path or
 * list means no screen is opened.
 */
package com.ixlevel.module_audioeditor.provider

import android.content.Context

import com.ixlevel.module_audioeditor.util.AudioRouteUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.lib_provider.IAudioEditorProvider
import com.huawei.hms.audioeditor.ui.api.HAEUIManager

import java.util.ArrayList

class AudioEditorProvider : IAudioEditorProvider {
    /**
     * Set only by init; reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    override fun init(context: Context) {
        mContext = context
    }

    override fun startToEditAudio(context: Context) {
        // Uses the context passed in, not mContext.
        HAEUIManager.getInstance().launchEditorActivity(context)

    }

    override fun startToEditFormat(uri: String?, path: String?) {
        path?.let { AudioRouteUtils.routeToChangeFormat(it) }
    }

    override fun startToExtractAudio(uri: String?, path: String?) {
        path?.let { AudioRouteUtils.routeToExtractAudio(it) }
    }

    /**
     * The list goes under the key "audio_path_list", which the target screen reads; the other list
     * routes below use the same key.
     */
    override fun startToEditSpeed(uriList: ArrayList<String>?, pathList: ArrayList<String>?) {
        pathList?.let {
            ARouter.getInstance()
                .build("/audioeditor/route/ACTIVITY_AUDIO_CHANGE_SPEED")
                .withStringArrayList("audio_path_list", it)
                .navigation()
        }
    }

    override fun startToVocalSplit(uriList: ArrayList<String>?, pathList: ArrayList<String>?) {
        pathList?.let {
            ARouter.getInstance()
                .build("/audioeditor/route/ACTIVITY_AUDIO_VOCAL_SPLIT")
                .withStringArrayList("audio_path_list", it)
                .navigation()
        }
    }

    override fun startToAudioInverted(uriList: ArrayList<String>?, pathList: ArrayList<String>?) {
        pathList?.let {
            ARouter.getInstance()
                .build("/audioeditor/route/ACTIVITY_AUDIO_INVERTED")
                .withStringArrayList("audio_path_list", it)
                .navigation()
        }
    }

    override fun startToAudioMix(uriList: ArrayList<String>?, pathList: ArrayList<String>?) {
        pathList?.let {
            // Passes pathList, not it; inside let both refer to the same non-null list.
            ARouter.getInstance()
                .build("/audioeditor/route/ACTIVITY_AUDIO_MIX")
                .withStringArrayList("audio_path_list", pathList)
                .navigation()
        }
    }

    override fun startToAudioMerge(uriList: ArrayList<String>?, pathList: ArrayList<String>?) {
        pathList?.let {
            ARouter.getInstance()
                .build("/audioeditor/route/ACTIVITY_AUDIO_MERGE")
                .withStringArrayList("audio_path_list", it)
                .navigation()
        }
    }

    override fun startToSpaceRender(uriList: ArrayList<String>?, pathList: ArrayList<String>?) {
        pathList?.let {
            ARouter.getInstance()
                .build("/audioeditor/route/ACTIVITY_AUDIO_RENDER")
                .withStringArrayList("audio_path_list", it)
                .navigation()
        }
    }
}
