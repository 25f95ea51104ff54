package com.ixlevel.module_audioeditor.activity

import androidx.fragment.app.Fragment
import com.ixlevel.module_audioeditor.constants.FunctionType
import com.ixlevel.module_audioeditor.fragment.AudioRenderFragment
import com.ixlevel.module_audioeditor.util.AudioRouteUtils

/**
 * 立体声环绕（空间渲染）
 */
class AudioRenderActivity : BaseTrackActivity() {

    val fragment = AudioRenderFragment()

    override fun getFunType(): FunctionType {
        return FunctionType.FUNC_AUDIO_RENDER
    }

    override fun onInitView() {
        model.extractData.observe(this) {
            AudioRouteUtils.routeToAudioRender(it)
        }
    }

    override fun onClickExport() {
        model.audioRender(
            model.audioClipList[0].path,
            fragment.getOrientationX(), fragment.getOrientationY(), fragment.getOrientationZ()
        )
    }

    override fun createBottomFragment(): Fragment {
        fragment.audioPath = model.audioClipList[0].path
        return fragment
    }
}
