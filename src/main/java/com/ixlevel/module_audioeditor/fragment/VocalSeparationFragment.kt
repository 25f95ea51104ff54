/*
 * A button asks the shared AudioEditModel to split vocals from audioPath, progress from the model
 * is shown in a dialog, and the model's extract result is routed to the split-voice screen. The
 * observers are tied to this fragment's lifecycle, so they stop delivering once it is destroyed.
 */
package com.ixlevel.module_audioeditor.fragment

import android.view.View

import androidx.lifecycle.Observer

import com.ixlevel.module_audioeditor.databinding.FragmentVocalSeparationBinding
import com.ixlevel.module_audioeditor.model.AudioEditModel
import com.ixlevel.module_audioeditor.util.AudioRouteUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2

class VocalSeparationFragment : BaseViewModelFragment2<AudioEditModel, FragmentVocalSeparationBinding>() {


    /**
     * Must be set before the button is tapped, because an unset path is passed to the model
     * unchanged.
     */
    var audioPath = ""
    override fun createViewModel(): AudioEditModel {
        return AudioEditModel()
    }

    override fun createViewBinding(): FragmentVocalSeparationBinding {
        return FragmentVocalSeparationBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        model.exportProgressData.observe(this, Observer {
            setDialogProgress(it)
        })
        // Each value the model posts here opens the split-voice screen again.
        model.extractData.observe(this, Observer {
            AudioRouteUtils.routeToSplitVoice(it)
        })
        binding.tvSplitAudio.setOnClickListener {
            model.splitAudioVocal(audioPath)
        }
    }

    override fun initData() {

    }

}
