package com.ixlevel.module_audioeditor.activity

import androidx.fragment.app.Fragment
import com.ixlevel.module_audioeditor.constants.ExportParameter
import com.ixlevel.module_audioeditor.constants.FunctionType
import com.ixlevel.module_audioeditor.fragment.EditAudioSpeedFragment
import com.ixlevel.module_audioeditor.util.AudioRouteUtils

/**
 * 变速变调
 */
class AudioEditSpeedActivity : BaseTrackActivity() {

    override fun getFunType(): FunctionType {
        return FunctionType.FUNC_SPEED_AND_TONE
    }

    override fun onInitView() {
    }

    override fun onClickExport() {
        ExportParameter.addFunSpeedParameter(currentSpeed, currentTone)
        AudioRouteUtils.routeToExportSpeed(model.audioClipList[0].path)
    }

    override fun createBottomFragment(): Fragment {
        return EditAudioSpeedFragment()
    }
}
