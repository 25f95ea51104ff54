/*
 * Callers fetch this through ARouter, as ProviderManager does, and call one method per editor
 * tool. Only startToEditAudio takes a Context. The others take a media uri and a file path, or
 * lists of each, and all of these parameters are nullable, so an implementation has to cope with
 * null.
 */
package com.zaltabex.lib_provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import java.util.ArrayList

/**
 * The audio editor's entry points, served by module_audioeditor's AudioEditorProvider through
 * ARouter.
 */
interface IAudioEditorProvider : IProvider {
    fun startToEditAudio(context: Context)
    fun startToEditFormat(uri: String?, path: String?)
    fun startToExtractAudio(uri: String?, path: String?)
    fun startToEditSpeed(uriList: ArrayList<String>?, pathList: ArrayList<String>?)
    fun startToVocalSplit(uriList: ArrayList<String>?, pathList: ArrayList<String>?)
    fun startToAudioInverted(uriList: ArrayList<String>?, pathList: ArrayList<String>?)
    fun startToAudioMix(uriList: ArrayList<String>?, pathList: ArrayList<String>?)
    fun startToAudioMerge(uriList: ArrayList<String>?, pathList: ArrayList<String>?)
    fun startToSpaceRender(uriList: ArrayList<String>?, pathList: ArrayList<String>?)
}
