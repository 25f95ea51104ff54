/*
 * Vocal separation screen on the base track screen: the save button is hidden, and each call to
 * createBottomFragment builds a new VocalSeparationFragment pointed at the first clip's path,
 * which requires a non-empty clip list.
 */
package com.ixlevel.module_audioeditor.activity

import androidx.fragment.app.Fragment
import com.ixlevel.lib_audioselect.extension.gone
import com.ixlevel.module_audioeditor.constants.FunctionType
import com.ixlevel.module_audioeditor.fragment.VocalSeparationFragment

class VocalSeparationActivity : BaseTrackActivity() {

    override fun getFunType(): FunctionType {
        return FunctionType.FUNC_SPLIT_VOICE
    }

    override fun onInitView() {
        binding.tvSave.gone()
    }

    override fun createBottomFragment(): Fragment {
        return VocalSeparationFragment().apply {
            audioPath = model.audioClipList[0].path
        }
    }
}
