package com.ixlevel.module_audioeditor.activity

import androidx.fragment.app.Fragment
import com.ixlevel.lib_audioselect.extension.gone
import com.ixlevel.module_audioeditor.constants.FunctionType
import com.ixlevel.module_audioeditor.fragment.AudioInvertedFragment

/**
 * 音频倒放
 */
class AudioInvertedActivity : BaseTrackActivity() {

    override fun getFunType(): FunctionType {
        return FunctionType.FUNC_AUDIO_INVERTED
    }

    override fun onInitView() {
        //倒放在底部页面中执行
        binding.tvSave.gone()
    }

    override fun createBottomFragment(): Fragment {
        return AudioInvertedFragment().apply {
            audioPath = model.audioClipList[0].path
        }
    }
}
