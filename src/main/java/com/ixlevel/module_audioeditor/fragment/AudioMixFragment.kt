/*
 * Equalizer screen with preset styles and ten band sliders. A horizontal list shows the preset
 * names, and tapping one asks the model for that name's ten band values. setArrayToValue then
 * converts each value into a slider position through getProgress. getMixArray reads the sliders'
 * current mixValue back out in the same band order, for callers that apply the mix.
 */
package com.ixlevel.module_audioeditor.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.ixlevel.lib_audioselect.interfaces.OnListClickListener
import com.ixlevel.module_audioeditor.adapter.AudioMixMenuAdapter
import com.ixlevel.module_audioeditor.databinding.FragmentAudioMixBinding
import com.ixlevel.module_audioeditor.model.AudioEditModel
import com.ixlevel.module_audioeditor.util.AudioRouteUtils
import com.blankj.utilcode.util.ConvertUtils
import com.zaltabex.lib_pictureselect.utils.HorizontalItemDecoration
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2

import kotlin.math.abs

/**
 * 音效
 */
class AudioMixFragment : BaseViewModelFragment2<AudioEditModel, FragmentAudioMixBinding>() {

    var audioPath = ""

    override fun createViewModel(): AudioEditModel {
        return AudioEditModel()
    }

    override fun createViewBinding(): FragmentAudioMixBinding {
        return FragmentAudioMixBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initView(containerView: View) {
        //监听执行工程
        model.exportProgressData.observe(this) {
            setDialogProgress(it)
        }
        model.extractData.observe(this) {
            AudioRouteUtils.routeToAudioMix(it)
        }

        // The adapter is built only when a context is attached; otherwise it stays null and the
        // list shows nothing.
        val mixAdapter: AudioMixMenuAdapter? = context?.let {
            AudioMixMenuAdapter(
                it, arrayListOf(
                    "无", "流行", "古典", "爵士", "摇滚", "R&B", "民谣", "舞曲", "中国风"
                )
            )
        }
        mixAdapter?.setOnListClickListener(object : OnListClickListener<String> {
            override fun itemClick(position: Int, data: String) {
                // The preset is looked up by its display name, so the names above must match what
                // the model's getMixArray expects.
                val mixArray = model.getMixArray(data)
                setArrayToValue(mixArray)
            }

        })
        //定义分割间距
        val decoration = HorizontalItemDecoration(
            ConvertUtils.dp2px(20f),
            ConvertUtils.dp2px(24f),
            ConvertUtils.dp2px(24f)
        )
        // Horizontal, non-reversed layout; the item spacing above is converted from dp to pixels
        // so it scales with screen density.
        binding.rvMixView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMixView.addItemDecoration(decoration)
        binding.rvMixView.adapter = mixAdapter

    }


    /**
     * Needs at least ten entries; a shorter array throws ArrayIndexOutOfBoundsException. Bar N
     * takes array[N-1].
     */
    fun setArrayToValue(array: IntArray) {
        binding.seekBar1.setCurrentProgress(getProgress(array[0]))
        binding.seekBar2.setCurrentProgress(getProgress(array[1]))
        binding.seekBar3.setCurrentProgress(getProgress(array[2]))
        binding.seekBar4.setCurrentProgress(getProgress(array[3]))
        binding.seekBar5.setCurrentProgress(getProgress(array[4]))
        binding.seekBar6.setCurrentProgress(getProgress(array[5]))
        binding.seekBar7.setCurrentProgress(getProgress(array[6]))
        binding.seekBar8.setCurrentProgress(getProgress(array[7]))
        binding.seekBar9.setCurrentProgress(getProgress(array[8]))
        binding.seekBar10.setCurrentProgress(getProgress(array[9]))
    }

    /**
     * Maps a band value onto a 0..100 scale centered at 50, with each unit worth 5 steps; values
     * beyond ±10 land outside 0..100 (12 gives 110).
     */
    fun getProgress(value: Int): Int {
        if (value == 0) {
            return 50
        } else if (value > 0) {
            // Example: value 4 gives 4/10f = 0.4, then 40, then 20, for a position of 70.
            return 50 + (((value / 10f) * 100).toInt()) / 2
        } else if (value < 0) {
            // Example: value -3 gives 0.3, then 30, then 15, for a position of 35.
            return 50 - (((abs(value) / 10f) * 100).toInt()) / 2
        }
        return 50
    }


    /**
     * Mirror of setArrayToValue: index 0 is seekBar1 through index 9 for seekBar10, and it returns
     * the sliders' own mixValue rather than their progress positions.
     */
    fun getMixArray(): IntArray {
        val array = intArrayOf(
            binding.seekBar1.mixValue,
            binding.seekBar2.mixValue,
            binding.seekBar3.mixValue,
            binding.seekBar4.mixValue,
            binding.seekBar5.mixValue,
            binding.seekBar6.mixValue,
            binding.seekBar7.mixValue,
            binding.seekBar8.mixValue,
            binding.seekBar9.mixValue,
            binding.seekBar10.mixValue
        )
        return array
    }
}
