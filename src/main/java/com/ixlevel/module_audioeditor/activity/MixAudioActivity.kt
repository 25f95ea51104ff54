/*
 * Screen for mixing audio, built on the base track screen. The first clip's path feeds the
 * AudioMixFragment shown at the bottom, and export sends that path with the fragment's mix array
 * to the model.
 */
package com.ixlevel.module_audioeditor.activity

import androidx.fragment.app.Fragment
import com.ixlevel.module_audioeditor.constants.FunctionType
import com.ixlevel.module_audioeditor.fragment.AudioMixFragment
import com.ixlevel.module_audioeditor.util.AudioRouteUtils

class MixAudioActivity : BaseTrackActivity() {

    val fragment = AudioMixFragment()

    override fun onInitView() {
        binding.tvSave.text = "预览"
        model.extractData.observe(this, {
            AudioRouteUtils.routeToAudioMix(it)
        })
    }

    override fun getFunType(): FunctionType {
        return FunctionType.FUNC_AUDIO_MIX
    }

    override fun onClickExport() {
        // Index 0 requires a non-empty clip list, and the mix settings are read from the fragment
        // at click time.
        model.mixAudio(model.audioClipList[0].path, fragment.getMixArray())
    }

    override fun createBottomFragment(): Fragment {
        fragment.audioPath = model.audioClipList[0].path
        return fragment
    }
}
