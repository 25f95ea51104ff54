/*
 * Screen that reverses an audio file. Tapping the reverse button passes audioPath to the view
 * model's invertedAudio. The model's progress updates feed the dialog progress, and each value it
 * posts on extractData is handed to AudioRouteUtils.routeToAudioInverted.
 */
package com.ixlevel.module_audioeditor.fragment

import android.view.View

import com.ixlevel.module_audioeditor.databinding.FragmentAudioInvertedBinding
import com.ixlevel.module_audioeditor.model.AudioEditModel
import com.ixlevel.module_audioeditor.util.AudioRouteUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2

/**
 * 音频倒放
 */
class AudioInvertedFragment :
    BaseViewModelFragment2<AudioEditModel, FragmentAudioInvertedBinding>() {

    /**
     * Source file to reverse. The click handler reads it only at tap time, so it must be set
     * before then; an empty value is passed to the model as is.
     */
    var audioPath = ""

    override fun createViewModel(): AudioEditModel {
        return AudioEditModel()
    }

    override fun createViewBinding(): FragmentAudioInvertedBinding {
        return FragmentAudioInvertedBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initView(containerView: View) {
        //监听执行工程
        model.exportProgressData.observe(this) {
            setDialogProgress(it)
        }
        // The observer uses this fragment as lifecycle owner, so routing only happens while the
        // fragment is active.
        model.extractData.observe(this) {
            AudioRouteUtils.routeToAudioInverted(it)
        }
        binding.tvAudioInverted.setOnClickListener {
            model.invertedAudio(audioPath)
        }
    }

}
