/*
 * Extracts the audio track from a video and lets the user pick a time range to save. initView
 * checks videoPath, observes the model, requests extraction and starts a 20 ms ticker. When the
 * extracted audio path arrives, initVideoView connects the track view, the video view and the
 * buttons. The first time the video is prepared, the trim range becomes the whole duration and
 * playback starts. While isStartCountTime is set, the ticker moves currentPlayTime forward and
 * rewinds it to videoTrimIn once it passes videoTrimOut. Save trims the audio to that range, and
 * the trimmed result is routed to the export screen.
 */
package com.ixlevel.module_audioeditor.activity

import android.text.TextUtils
import com.ixlevel.module_audioeditor.R
import com.ixlevel.module_audioeditor.databinding.ActivityExtractAudioBinding
import com.ixlevel.module_audioeditor.model.AudioEditModel
import com.ixlevel.module_audioeditor.util.AudioRouteUtils
import com.zaltabex.libbasecoreui.utils.TimeUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zenvatro.lib_audio_track.track.CombinationTrackView
import com.zenvatro.lib_audio_track.track.ExtractAudioTrackView
import com.kongzue.dialog.v3.MessageDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ExtractAudioActivity:BaseViewModelActivity2<AudioEditModel, ActivityExtractAudioBinding>() {

    @JvmField
    var videoPath: String = ""
    /**
     * Tells the first preparation of the video (full setup) apart from later ones (seek only).
     */
    private var isInitSuccess = false
    var videoDuration = 0L
    var videoTrimIn = 0L
    var videoTrimOut = 0L
    var audioPath = ""
    /**
     * Playback position in ms. It is counted by the ticker in 20 ms steps, not read back from the
     * video view.
     */
    var currentPlayTime = 0L
    var isStartCountTime = false
    var disposable : Disposable? =null

    override fun createViewModel(): AudioEditModel {
        return AudioEditModel()
    }

    override fun createViewBinding(): ActivityExtractAudioBinding {
        return ActivityExtractAudioBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // With no video path, a non-cancelable dialog is shown and its OK button finishes the
        // activity. The early return skips extraction and the ticker.
        if(TextUtils.isEmpty(videoPath)){
            MessageDialog.show(this,"提示","视频路径不存在！","确定")
                .setCancelable(false)
                .setOnOkButtonClickListener { baseDialog, v ->
                    finish()
                    false
                }
            return
        }
        model.extractData.observe(this){
            // The extracted audio path must be stored before initVideoView, because the track
            // view's addMedia reads it.
            audioPath = it
            initVideoView()
        }
        model.trimAudioData.observe(this){
            // The trimmed file's path goes to the export route.
            AudioRouteUtils.routeToExportExtractAudio(audioPath = it)
        }
        model.extractAudio(videoPath)
        startTime()
    }

    fun startTime(){
        // Any earlier ticker is disposed first, so repeated calls do not stack intervals.
        disposable?.dispose()
        disposable = Observable.interval( 20, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Long> {
                override fun accept(t: Long?) {
                    // Example with videoTrimOut 5000: a tick at 4990 moves to 5010, and the next
                    // tick sees 5010 > 5000, so it stops playback and rewinds to videoTrimIn.
                    if (isStartCountTime) {
                        if (currentPlayTime > videoTrimOut) {
                            stop()
                            currentPlayTime = videoTrimIn
                            binding.videoView.seekTo(videoTrimIn.toInt())
                            setTime()
                        } else {
                            currentPlayTime += 20
                            setTime()
                        }
                    }
                }
            })
    }

    fun initVideoView(){
        binding.trackView.trimChangeListener = object : CombinationTrackView.TrimChangeListener{
            // A new trim range pauses playback and moves both the counter and the video to the new
            // in point.
            override fun trimChange(timeIn: Long, timeOut: Long) {
                videoTrimIn = timeIn
                videoTrimOut = timeOut
                currentPlayTime = videoTrimIn
                stop()
                setTime()
                binding.videoView.seekTo(videoTrimIn.toInt())
            }
        }

        binding.videoView.setVideoPath(videoPath)
        binding.videoView.setOnPreparedListener {
            // A later preparation only seeks back to currentPlayTime, so the trim range and track
            // media are not reset.
            if(!isInitSuccess){
                isInitSuccess = true
                videoDuration = it.duration.toLong()
                videoTrimIn = 0
                videoTrimOut = videoDuration
                setTime()
                // The video duration is passed for both duration arguments.
                binding.trackView.addMedia(videoPath, audioPath,it.duration.toLong(), it.duration.toLong())
                play()
            }else{
                binding.videoView.seekTo(currentPlayTime.toInt())
            }
        }
        binding.trackView.onTrackActionListener = object : ExtractAudioTrackView.OnTrackActionListener {
            override fun onDragTrack() {
                stop()
            }

            override fun onCenterLineTime(centerLineTime: Long) {
                // The centre line moves the video only while it is paused, so track scrolling
                // during playback does not fight the ticker.
                if(!binding.videoView.isPlaying){
                    binding.videoView.seekTo(centerLineTime.toInt())
                    currentPlayTime = centerLineTime

                }
            }
        }
        binding.ivVideoPlay.setOnClickListener {
            if(binding.videoView.isPlaying){
                stop()
            }else{
                play()
            }
        }
        binding.tvSave.setOnClickListener {
            // Playback is paused before the model trims the audio between videoTrimIn and
            // videoTrimOut.
            stop()
            model.trimAudio(audioPath,videoTrimIn, videoTrimOut)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops the counter, but the interval subscription keeps running until onDestroy
        // disposes it.
        stop()
    }

    fun setTime(){
        // Refreshes the time label and scrolls the track to currentPlayTime.
        binding.tvCurrentTime.text = TimeUtils.msecToTime(currentPlayTime) + "/ " + TimeUtils.msecToTime(videoDuration)
        binding.trackView.scrollToTime(currentPlayTime)
    }

    fun play(){
        binding.trackView.isPlaying = true
        isStartCountTime = true
        binding.ivVideoPlay.setImageResource(R.mipmap.icon_track_audio_pause)
        binding.videoView.start()
    }

    fun stop(){
        binding.trackView.isPlaying = false
        binding.ivVideoPlay.setImageResource(R.mipmap.icon_audio_track_play)
        binding.videoView.pause()
        isStartCountTime = false
    }

    override fun onDestroy() {
        super.onDestroy()
        stop()
        disposable?.dispose()
    }
}
