/*
 * Two seek bars set the playback speed and tone as fractions of the maximums in Config, show the
 * chosen values in labels, and pass both to the hosting activity when a drag ends. currentSpeed
 * and currentTone are shared by the two listeners, so every release sends the latest value of
 * each. If the host is not a BaseTrackActivity, releases change only the labels.
 */
package com.ixlevel.module_audioeditor.fragment

import android.view.View
import android.widget.SeekBar

import com.ixlevel.module_audioeditor.activity.BaseTrackActivity
import com.ixlevel.module_audioeditor.constants.Config
import com.ixlevel.module_audioeditor.databinding.FragmentEditAudioSpeedLayoutBinding
import com.ixlevel.module_audioeditor.model.AudioEditModel
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zenvatro.lib_audio_track.utils.NumsUtils

/**
 * 调整音频播放速度
 */
class EditAudioSpeedFragment : BaseViewModelFragment2<AudioEditModel, FragmentEditAudioSpeedLayoutBinding>() {
    var currentSpeed = 1.0f
    var currentTone = 1.0f
    /**
     * Stays null unless initView finds the host activity is a BaseTrackActivity, so the safe calls
     * on release then do nothing.
     */
    var baseTrackActivity : BaseTrackActivity? = null
    override fun createViewModel(): AudioEditModel {
        return AudioEditModel()
    }

    override fun createViewBinding(): FragmentEditAudioSpeedLayoutBinding {
        return FragmentEditAudioSpeedLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        if (activity is BaseTrackActivity){
            baseTrackActivity = (activity as BaseTrackActivity)
        }
        // Turns a value into 0–100 progress, cut to an integer; for example, if the maximum were
        // 2.0, speed 1.0 would give progress 50.
        binding.sbSpeedBar.progress = ((currentSpeed / Config.CONFIG_AUDIO_MAX_SPEED)*100).toInt()
        binding.sbAudioTone.progress = ((currentTone / Config.CONFIG_AUDIO_MAX_TONE)*100).toInt()
        binding.tvSpeedValue.text = "${currentSpeed}x"
        binding.tvToneValue.text = "${currentTone}"
        binding.sbSpeedBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                //改变变速的值
                if (fromUser){
                    // Reverses the mapping from progress back to a value; progress 0 gives 0,
                    // which the check below raises to the minimum so speed never reaches zero.
                    currentSpeed = (progress/100.0f)*Config.CONFIG_AUDIO_MAX_SPEED
                    currentSpeed = NumsUtils.formatTwoDecimal(currentSpeed)
                       if (currentSpeed < Config.CONFIG_AUDIO_MIN_SPEED){
                           currentSpeed = Config.CONFIG_AUDIO_MIN_SPEED
                       }
                    // Only changes made by the user are handled, so setting progress in code does
                    // not overwrite the values.
                    binding.tvSpeedValue.text = "${currentSpeed}x"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Sends tone together with speed so that changing one value keeps the other's last
                // setting.
                baseTrackActivity?.setPlaySpeed(currentSpeed, currentTone,true)
            }

        })

        binding.sbAudioTone.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser){
                    currentTone = (progress/100.0f)*Config.CONFIG_AUDIO_MAX_TONE
                    currentTone = NumsUtils.formatTwoDecimal(currentTone)
                    if (currentTone < Config.CONFIG_AUDIO_MIN_TONE){
                        currentTone = Config.CONFIG_AUDIO_MIN_TONE
                    }
                    binding.tvToneValue.text = "${currentTone}"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                baseTrackActivity?.setPlaySpeed(currentSpeed, currentTone,true)
            }

        })

    }

    override fun initData() {

    }

}
