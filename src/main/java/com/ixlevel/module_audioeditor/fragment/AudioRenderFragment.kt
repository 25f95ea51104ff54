/*
 * Spatial audio editor with a front view and a top view of the sound position. The two views are
 * linked to each other in initView. The three orientation getters expose the current position from
 * the top view alone, for the caller that applies the effect.
 */
package com.ixlevel.module_audioeditor.fragment

import android.view.View

import com.ixlevel.module_audioeditor.databinding.FragmentAudioRenderBinding
import com.ixlevel.module_audioeditor.model.AudioEditModel
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2

/**
 * 空间音效编辑
 */
class AudioRenderFragment : BaseViewModelFragment2<AudioEditModel, FragmentAudioRenderBinding>() {

    var audioPath = ""

    override fun createViewModel(): AudioEditModel {
        return AudioEditModel()
    }

    override fun createViewBinding(): FragmentAudioRenderBinding {
        return FragmentAudioRenderBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initView(containerView: View) {
        //监听执行工程
        model.exportProgressData.observe(this) {
            setDialogProgress(it)
        }
        model.extractData.observe(this) {
        }
        // The link is set both ways, so each view holds a reference to the other.
        binding.renderFront1.setBrother(binding.renderTop1)
        binding.renderTop1.setBrother(binding.renderFront1)
    }

    /**
     * These read only renderTop1, so they must be called after the binding exists.
     */
    fun getOrientationX(): Float {
        return binding.renderTop1.orientationX
    }

    fun getOrientationY(): Float {
        return binding.renderTop1.orientationY
    }

    fun getOrientationZ(): Float {
        return binding.renderTop1.orientationZ
    }

}
