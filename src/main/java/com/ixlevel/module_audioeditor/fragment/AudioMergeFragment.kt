/*
 * Screen for merging audio clips on a track view. Clips given through setAudioData are drawn once,
 * when initView runs. Clips added later go through addAudioToTrack, and the add button hands
 * control to the hosting MergeAudioActivity, which can then append clips. scrollToTime moves the
 * track to a given time.
 */
package com.ixlevel.module_audioeditor.fragment

import android.view.View

import com.ixlevel.module_audioeditor.activity.MergeAudioActivity
import com.ixlevel.module_audioeditor.databinding.FragmentAudioMergeBinding
import com.ixlevel.module_audioeditor.entity.AudioClip
import com.ixlevel.module_audioeditor.model.AudioEditModel
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2

import java.util.ArrayList

/**
 * 音频合并
 */
class AudioMergeFragment : BaseViewModelFragment2<AudioEditModel, FragmentAudioMergeBinding>() {

    var audioPath = ""

    /**
     * Read only in initView, so replacing this list after the view is built does not change the
     * track; use addAudioToTrack for later clips.
     */
    var audioClipList = ArrayList<AudioClip>()

    override fun createViewModel(): AudioEditModel {
        return AudioEditModel()
    }

    override fun createViewBinding(): FragmentAudioMergeBinding {
        return FragmentAudioMergeBinding.inflate(layoutInflater)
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
        // Each clip is mapped to the track with its id as a string, its timeline points, its trim
        // points, its file and name, its duration and its speed; addAudioToTrack uses the same
        // mapping.
        for (item in audioClipList) {
            binding.trackOperationContainerView.addAudio(
                item.id.toString(),
                item.inPoint,
                item.outPoint,
                item.trimIn,
                item.trimOut,
                item.path,
                item.mediaName,
                item.duration,
                item.speed
            )
        }
        // Turns off scrolling on the track view.
        binding.trackOperationContainerView.setIsCanScroll(false)

        binding.tvAddAudio.setOnClickListener {
            // The button does nothing unless the host is MergeAudioActivity; its onAddClickAudio
            // decides what gets added.
            if (activity is MergeAudioActivity) {
                (activity as MergeAudioActivity).onAddClickAudio()
            }
        }
    }

    /**
     * Keeps the caller's list reference, not a copy, so changes the caller makes before initView
     * still show up on the track.
     */
    fun setAudioData(audioList: ArrayList<AudioClip>) {
        audioClipList = audioList
    }

    /**
     * Appends one clip to the end of the track, with the same field order as initView.
     */
    fun addAudioToTrack(audioClip: AudioClip) {
        binding.trackOperationContainerView.addAudio(
            audioClip.id.toString(),
            audioClip.inPoint,
            audioClip.outPoint,
            audioClip.trimIn,
            audioClip.trimOut,
            audioClip.path,
            audioClip.mediaName,
            audioClip.duration,
            audioClip.speed
        )
    }

    fun scrollToTime(time: Long) {
        binding.trackOperationContainerView.scrollToTime(time)
    }

}
