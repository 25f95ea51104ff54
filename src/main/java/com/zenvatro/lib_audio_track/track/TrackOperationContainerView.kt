/*
 * Hosts the inflated audio track layout inside a RelativeLayout and turns the horizontal scroll
 * offset into a time under the center line. Building the view inflates the binding, registers this
 * view as the scroll container's custom listener, resets ScaleUtils and writes shared height
 * constants, so creating one instance changes globals that other code reads. addAudio passes
 * entities to the track view and refreshes maxEditWidth, which the scroll callbacks use to clamp
 * offsets before they convert pixels back to time with ScaleUtils.oneSecondsPx and report it
 * through OnTrackActionListener.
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
import com.zenvatro.lib_audio_track.databinding.AudioOperationTrackLayoutBinding
import com.zenvatro.lib_audio_track.entity.AJAudioEntity
import com.zenvatro.lib_audio_track.interfaces.OnCustomScrollChangeListener
import com.zenvatro.lib_audio_track.utils.AudioWaveDataUtils
import com.zenvatro.lib_audio_track.utils.ScaleUtils

class TrackOperationContainerView : RelativeLayout, CustomHorizontalView.OnScrollChangedListener,
    OnCustomScrollChangeListener {
    /**
     * Assigned in initView, which every constructor calls, so it is set before any other member
     * can use it.
     */
    lateinit var binding: AudioOperationTrackLayoutBinding
    var onTrackActionListener: OnTrackActionListener? = null
    /**
     * Pixel width of the whole track at speed 1. It stays 0 until addAudio runs, so until then
     * every left-scroll offset maps to audioDuration.
     */
    var maxEditWidth = 0;
    private var dragScrollX = 0
    /**
     * Last time derived from the scroll offset, in the same unit as audioDuration.
     */
    var centerLineTime = 0L
    var isPlaying = false

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        initView()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attributeSet,
        defStyleAttr,
        defStyleRes
    ) {
        initView()
    }

    private fun initView() {
        // The layout is inflated without a parent, so its layout params are set by hand before it
        // is added.
        binding = AudioOperationTrackLayoutBinding.inflate(LayoutInflater.from(context))
        binding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(binding.root)
        binding.customHorizontalView.onCustomScrollChangeListener = this
        ScaleUtils.init()
        Constants.AUDIO_TRACK_HEIGHT = ConvertUtils.dp2px(400f)
        Constants.AUDIO_TRACK_WAVE_MARGIN = ConvertUtils.dp2px(45f)
        // With 400dp and 45dp, the wave area is 310dp tall, converted to px.
        AudioWaveDataUtils.MAX_SHOW_HEIGHT =
            Constants.AUDIO_TRACK_HEIGHT - Constants.AUDIO_TRACK_WAVE_MARGIN * 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // This fires only on a down event during playback. The method still returns super's
        // result, so the touch is not intercepted and children keep receiving it.
        if (ev.action == MotionEvent.ACTION_DOWN && isPlaying) {
            this.onTrackActionListener?.onDragTrack()
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun addAudio(
        audioId: String,
        audioInPoint: Long,
        audioEndPoint: Long,
        audioTrimIn: Long,
        audioTrimOut: Long,
        path: String,
        mediaName: String,
        duration: Long,
        audioSpeed: Float,
    ) {
        val audioEntity = AJAudioEntity(audioId, path, duration).apply {
            name = mediaName
            speed = audioSpeed
            inPoint = audioInPoint
            outPoint = audioEndPoint
            trimIn = audioTrimIn
            trimOut = audioTrimOut
        }
        binding.audioTrackView.addAudio(audioEntity)
        // This is recomputed from the track view's total duration, not only from the clip just
        // added.
        maxEditWidth = ScaleUtils.calculationWidth(
            binding.audioTrackView.audioDuration, 1f
        )
    }

    fun setIsCanScroll(canScroll: Boolean) {
        binding.customHorizontalView.isCanScroll = canScroll
    }

    fun scrollToTime(time: Long) {
        // This is the inverse of the onLeftScroll conversion. For example, a time of 10000 at
        // 0.054 px per unit gives ceil(540) = 540 px.
        val scrollX: Int = ScaleUtils.calculationWidth(time, 1f)
        binding.customHorizontalView.smoothScrollTo(scrollX, 0)
    }

    override fun onLeftScroll(left: Int, oldLeft: Int) {
        dragScrollX = left
        // Overscroll can report negative offsets, so they are clamped to 0, which maps to time 0.
        if (dragScrollX < 0) dragScrollX = 0
        // 防止超出范围
        if (dragScrollX >= maxEditWidth) {
            centerLineTime = binding.audioTrackView.audioDuration
        } else {
            // Int divided by Float gives a Float, which toLong truncates. For example, an offset
            // of 540 at 0.054 gives 10000.
            centerLineTime = (dragScrollX / ScaleUtils.oneSecondsPx).toLong()
        }
        onTrackActionListener?.onCenterLineTime(centerLineTime)
    }

    override fun onRightScroll(left: Int, oldLeft: Int) {
        dragScrollX = left
        if (dragScrollX < 0) dragScrollX = 0
        // 防止超出范围
        if (maxEditWidth - dragScrollX < maxEditWidth) {
            centerLineTime = (dragScrollX / ScaleUtils.oneSecondsPx).toLong()
        } else {
            centerLineTime = 0
        }
        onTrackActionListener?.onCenterLineTime(centerLineTime)
    }

    override fun onCustomScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    }

    /**
     * Receives center-line time updates from the scroll callbacks and touch-down notices during
     * playback.
     */
    interface OnTrackActionListener {
        fun onCenterLineTime(centerLineTime: Long)
        fun onDragTrack()
    }
}
