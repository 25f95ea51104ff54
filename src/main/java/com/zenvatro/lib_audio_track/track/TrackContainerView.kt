/*
 * Hosts a scrolling audio track that can hold several audio clips and reports the time under the
 * center line as the user scrolls. Every constructor runs initView, which inflates the layout,
 * subscribes to the scroll view's left and right callbacks, and writes the track height, wave
 * margin and maximum wave height into shared static fields. addAudio and changeAudioSpeed forward
 * to the inner audio track view and then recompute maxEditWidth from its total audioDuration. The
 * scroll callbacks rely on that width to clamp offsets and to convert pixels into time.
 */
package com.zenvatro.lib_audio_track.track

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.RelativeLayout

import com.blankj.utilcode.util.ConvertUtils
import com.zenvatro.lib_audio_track.Constants
import com.zenvatro.lib_audio_track.databinding.TrackContainerViewLayoutBinding
import com.zenvatro.lib_audio_track.entity.AJAudioEntity
import com.zenvatro.lib_audio_track.interfaces.OnCustomScrollChangeListener
import com.zenvatro.lib_audio_track.utils.AudioWaveDataUtils
import com.zenvatro.lib_audio_track.utils.ScaleUtils

class TrackContainerView : RelativeLayout, CustomHorizontalView.OnScrollChangedListener,
    OnCustomScrollChangeListener {


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        initView()
    }

    var isPlaying = false
    lateinit var binding: TrackContainerViewLayoutBinding
    var onTrackActionListener: OnTrackActionListener? = null
    private var dragScrollX = 0
    /**
     * Pixel width of the whole track at speed 1. It stays 0 until addAudio runs, and
     * refreshAudioInfo does not update it.
     */
    var maxEditWidth = 0
    var centerLineTime: Long = 0
    /**
     * Writes process-wide fields in Constants and AudioWaveDataUtils, so each new instance resets
     * them for every other user. On a screen where 1 dp is 3 px, the height is 1200 px and the
     * margin is 135 px, giving a wave height of 1200 - 2 × 135 = 930 px.
     */
    private fun initView() {
        binding = TrackContainerViewLayoutBinding.inflate(LayoutInflater.from(context))
        binding.root.layoutParams = RelativeLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        addView(binding.root)
        binding.customHorizontalView.onCustomScrollChangeListener = this
        ScaleUtils.init()
        Constants.AUDIO_TRACK_HEIGHT = ConvertUtils.dp2px(400f)
        Constants.AUDIO_TRACK_WAVE_MARGIN = ConvertUtils.dp2px(45f)
        // Wave height is the track height minus the top and bottom margins
        AudioWaveDataUtils.MAX_SHOW_HEIGHT =
            Constants.AUDIO_TRACK_HEIGHT - Constants.AUDIO_TRACK_WAVE_MARGIN*2
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

    }

    /**
     * Returns the superclass result, so touches still reach the children; the listener call on
     * ACTION_DOWN only signals that a drag started during playback.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Touching the track while playing notifies the listener of a drag
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isPlaying) {
                onTrackActionListener?.onDragTrack()
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Left empty; this view derives its position from onLeftScroll and onRightScroll instead.
     */
    override fun onCustomScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {

    }


    /**
     * Copies every argument onto a new entity and adds it to the inner track view. Only after the
     * add does it recompute maxEditWidth from the inner view's audioDuration, so the end-of-track
     * clamp in onLeftScroll covers the new clip.
     */
    fun addAudio(
        audioId: String,
        audioInPoint: Long,
        audioEndPoint: Long,
        audioTrimIn: Long,
        audioTrimOut: Long,
        path: String,
        mediaName: String,
        duration: Long,
        audioSpeed: Float
    ) {
        var audioEntity = AJAudioEntity(audioId, path, duration)
        audioEntity.name = mediaName
        audioEntity.speed = audioSpeed
        audioEntity.inPoint = audioInPoint
        audioEntity.outPoint = audioEndPoint
        audioEntity.trimIn = audioTrimIn
        audioEntity.trimOut = audioTrimOut
        binding.audioTrackView.addAudio(audioEntity)
        maxEditWidth =
            ScaleUtils.calculationWidth(binding.audioTrackView.audioDuration, 1f)
    }

    fun changeAudioSpeed(audioId: String, speed: Float) {
        binding.audioTrackView.changeAudioSpeed(audioId, speed)
        // audioDuration already holds the clip's new out point at this speed, so the width is
        // computed at speed 1, as in addAudio and scrollToTime.
        maxEditWidth =
            ScaleUtils.calculationWidth(binding.audioTrackView.audioDuration, 1f)

    }

    /**
     * Read at call time from the inner view; it is in the same unit as centerLineTime, because
     * onLeftScroll reports this value unchanged at the end of the track.
     */
    fun getTrackDuration(): Long {
        return binding.audioTrackView.audioDuration
    }

    /**
     * Counts the entries in the inner view's audioList, so it reflects every addAudio call made so
     * far.
     */
    fun getTrackCount(): Int {
        return binding.audioTrackView.audioList.size
    }

    interface OnTrackActionListener {
        fun onCenterLineTime(centerLineTime: Long)
        fun onDragTrack()
    }

    fun scrollToTime(time: Long) {
        val defaultWidth = ScaleUtils.calculationWidth(time, 1f)
        binding.customHorizontalView.smoothScrollTo(defaultWidth, 0)
    }

    /**
     * Passes the edit straight through. Unlike addAudio and changeAudioSpeed, it leaves
     * maxEditWidth as it was, so the scroll clamp does not see a length change made here until one
     * of those runs.
     */
    fun refreshAudioInfo(
        audioId: String,
        speed: Float,
        inPoint: Long,
        outPoint: Long,
        trimIn: Long,
        trimOut: Long
    ) {
        binding.audioTrackView.refreshAudioInfo(
            audioId,
            speed,
            inPoint,
            outPoint,
            trimIn,
            trimOut
        )
    }

    /**
     * With maxEditWidth at 810 px and a scale of 0.081 px per ms, an offset of 405 px gives 5000
     * ms, while 810 px or more reports audioDuration directly. Before any addAudio, maxEditWidth
     * is 0, so every offset, even 0, reports audioDuration.
     */
    override fun onLeftScroll(left: Int, oldLeft: Int) {
        dragScrollX = left
        if (left < 0) {
            dragScrollX = 0
        }

        if (dragScrollX >= maxEditWidth) {
            centerLineTime = binding.audioTrackView.audioDuration
        } else {
            centerLineTime = (dragScrollX / ScaleUtils.oneSecondsPx).toLong()
        }
        onTrackActionListener?.onCenterLineTime(centerLineTime)
    }

    /**
     * The lastWidth test is true only for a positive offset, so an offset of 0 gives time 0 and a
     * positive one is divided by the scale; no upper cap at maxEditWidth is applied here.
     */
    override fun onRightScroll(left: Int, oldLeft: Int) {
        dragScrollX = left

        if (dragScrollX < 0) {
            dragScrollX = 0
        }
        val lastWidth = maxEditWidth - dragScrollX
        if (lastWidth < maxEditWidth) {
            centerLineTime = (dragScrollX / ScaleUtils.oneSecondsPx).toLong()
        } else {
            centerLineTime = 0
        }
        onTrackActionListener?.onCenterLineTime(centerLineTime)

    }
}
