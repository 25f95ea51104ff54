/*
 * Hosts a horizontally scrolling track that pairs one video with one audio clip and turns the
 * scroll offset into a playback time. Every constructor runs initView, which inflates the layout,
 * subscribes to the inner scroll view's left and right scroll callbacks, and sets the shared
 * pixels-per-millisecond scale. addMedia then hands both clips to the inner combination track
 * view. The scroll callbacks convert the offset into centerLineTime and push it to
 * onTrackActionListener, while scrollToTime goes from a time back to an offset. Detaching clears
 * the shared wave data.
 */
package com.zenvatro.lib_audio_track.track

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.RelativeLayout

import com.blankj.utilcode.util.ConvertUtils
import com.zenvatro.lib_audio_track.databinding.CombinationTrackViewLayoutBinding
import com.zenvatro.lib_audio_track.entity.AJAudioEntity
import com.zenvatro.lib_audio_track.entity.CombinationMediaEntity
import com.zenvatro.lib_audio_track.interfaces.OnCustomScrollChangeListener
import com.zenvatro.lib_audio_track.utils.AudioWaveDataUtils
import com.zenvatro.lib_audio_track.utils.CacheUtils
import com.zenvatro.lib_audio_track.utils.NumsUtils
import com.zenvatro.lib_audio_track.utils.ScaleUtils

class ExtractAudioTrackView : RelativeLayout, OnCustomScrollChangeListener {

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
    lateinit var binding: CombinationTrackViewLayoutBinding
    var onTrackActionListener: OnTrackActionListener? = null
    /**
     * Must run before any other member uses binding, since binding is lateinit. The scale it
     * writes to ScaleUtils.oneSecondsPx is shared rather than per view, so creating this view
     * changes the scale for every other reader of that field.
     */
    fun initView() {
        binding = CombinationTrackViewLayoutBinding.inflate(LayoutInflater.from(context))
        binding.root.layoutParams = RelativeLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        addView(binding.root)
        binding.customHorizontalView.onCustomScrollChangeListener = this
        CacheUtils.getInstance().setApplication(context.applicationContext)
        // Scale: 54dp of track width per 2000 ms
        ScaleUtils.oneSecondsPx = NumsUtils.formatThreeDecimal(ConvertUtils.dp2px(54f) / 2000f)
    }

    fun addMedia(
        videoPath: String,
        audioPath: String,
        videoDuration: Long,
        audioDuration: Long
    ) {
        // The listener is handed over only at call time, so trimChangeListener must be set before
        // addMedia; a listener assigned later never reaches the inner track view.
        binding.combinationTrackView.trimChangeListener = trimChangeListener
        var audioEntity = AJAudioEntity("", audioPath, audioDuration)
        val mediaEntity = CombinationMediaEntity(videoPath, videoDuration)
        binding.combinationTrackView.addMedia(audioEntity, mediaEntity)
    }

    private var dragScrollX = 0
    var centerLineTime: Long = 0

    /**
     * Divides the offset by oneSecondsPx to get milliseconds: with a scale of 0.081 px per ms, an
     * offset of 405 px gives 5000 ms. A negative overscroll counts as 0, and an offset at or past
     * the track's maxWidth reports mediaDuration directly.
     */
    override fun onLeftScroll(left: Int, oldLeft: Int) {
        dragScrollX = left
        if (left < 0) {
            dragScrollX = 0
        }

        if (dragScrollX >= binding.combinationTrackView.maxWidth) {
            centerLineTime = binding.combinationTrackView.mediaDuration
        } else {
            centerLineTime = (dragScrollX / ScaleUtils.oneSecondsPx).toLong()
        }
        onTrackActionListener?.onCenterLineTime(centerLineTime)
    }

    /**
     * lastWidth is below maxWidth exactly when dragScrollX is above 0, so an offset of 0 reports
     * time 0 and any positive offset is divided by the scale; no upper cap at maxWidth is applied
     * here.
     */
    override fun onRightScroll(left: Int, oldLeft: Int) {
        dragScrollX = left

        if (dragScrollX < 0) {
            dragScrollX = 0
        }
        val lastWidth = binding.combinationTrackView.maxWidth - dragScrollX
        if (lastWidth < binding.combinationTrackView.maxWidth) {
            centerLineTime = (dragScrollX / ScaleUtils.oneSecondsPx).toLong()
        } else {
            centerLineTime = 0
        }
        onTrackActionListener?.onCenterLineTime(centerLineTime)

    }
    var trimChangeListener: CombinationTrackView.TrimChangeListener? = null

    /**
     * Returns the superclass result, so the touch still goes to the children; the listener call is
     * only a notification.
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

    interface OnTrackActionListener {
        fun onCenterLineTime(centerLineTime: Long)
        fun onDragTrack()
    }

    /**
     * Goes the opposite way from the scroll callbacks: it turns a time into a pixel offset through
     * ScaleUtils and animates the scroll view to it.
     */
    fun scrollToTime(time: Long) {
        val defaultWidth = ScaleUtils.calculationWidth(time, 1f)
        binding.customHorizontalView.smoothScrollTo(defaultWidth, 0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The wave data lives in the instance returned by getInstance, so this clear also drops
        // wave data that other views stored there.
        AudioWaveDataUtils.getInstance().clear()
    }
}
