/*
 * Screen for joining several audio clips, built on the base track screen. It keeps one
 * AudioMergeFragment for the activity's whole life and fills it from the model's clip list. Clips
 * picked in the audio selector go to the model as paths. The clips the model adds come back
 * through onAddSuccess and are laid onto the fragment's track. Export asks the model to merge, and
 * each extracted result is routed to the merge screen.
 */
package com.ixlevel.module_audioeditor.activity

import android.net.Uri
import androidx.fragment.app.Fragment
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.interfaces.OnSelectResultListener
import com.ixlevel.lib_audioselect.utils.AudioConfig
import com.ixlevel.lib_audioselect.utils.AudioSelectorBuilder
import com.ixlevel.module_audioeditor.constants.FunctionType
import com.ixlevel.module_audioeditor.entity.AudioClip
import com.ixlevel.module_audioeditor.fragment.AudioMergeFragment
import com.ixlevel.module_audioeditor.util.AudioRouteUtils

class MergeAudioActivity : BaseTrackActivity() {

    /**
     * Created with the activity and returned by createBottomFragment, so the data pushed in
     * initData and onAddSuccess reaches the same fragment instance that is shown.
     */
    val fragment = AudioMergeFragment()

    override fun onInitView() {
        binding.tvSave.text = "预览"
        model.extractData.observe(this, {
            AudioRouteUtils.routeToAudioMerge(it)
        })
    }

    override fun getFunType(): FunctionType {
        return FunctionType.FUNC_AUDIO_MERGE
    }

    override fun onClickExport() {
        model.mergeAudio()
    }

    override fun initData() {
        super.initData()
        // The fragment gets the model's clip list only after the base class's data setup has run.
        fragment.setAudioData(model.audioClipList)
    }

    override fun createBottomFragment(): Fragment {
        // Reads the first clip, so the model's clip list must hold at least one entry by now or
        // the index throws.
        fragment.audioPath = model.audioClipList[0].path
        return fragment
    }

    override fun onBaseCenterLineTime(time: Long) {
        super.onBaseCenterLineTime(time)
        // Keeps the fragment's scroll position in step with the base screen's center-line time,
        // after the base handling.
        fragment.scrollToTime(time)
    }

    fun onAddClickAudio() {
        // The total is capped at ten clips, and the selector's maxCount below allows only what is
        // left: with 7 clips loaded, the user may pick up to 3.
        if (model.audioClipList.size >= 10) {
            showToast("已达到最大添加数量")
            return
        }
        AudioSelectorBuilder.builder(this)
            .mode(AudioConfig.Mode.MULTIPLE)
            .maxCount(10 - model.audioClipList.size)
            .minCount(1)
            .listener(object : OnSelectResultListener<MutableList<AudioMediaEntity>> {
                override fun onResult(data: MutableList<AudioMediaEntity>) {
                    val pathList = arrayListOf<String>()
                    val uriList = mutableListOf<Uri>()
                    for (entity in data) {
                        pathList.add(entity.path)
                        uriList.add(Uri.parse(entity.uri))
                    }
                    // Only the file paths are handed on; the model adds them, and the resulting
                    // clips arrive in onAddSuccess.
                    model.addAudioInfo(pathList)
                }
            })
    }

    override fun onAddSuccess(audios: MutableList<AudioClip>) {
        super.onAddSuccess(audios)
        for (audio in audios) {
            fragment.addAudioToTrack(audio)
        }
    }
}
