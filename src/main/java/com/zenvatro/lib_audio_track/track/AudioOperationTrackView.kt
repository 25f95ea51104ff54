/*
 * Draws stacked audio tracks, one rounded bar for each entry in audioList, each with a center line
 * and vertical waveform bars. Adding an audio recomputes the longest out point, resizes the layout
 * params to that width plus one screen width, and redraws. Waveform samples come from the
 * AudioWaveDataUtils singleton by file path. The view listens to that singleton while attached and
 * redraws on every callback, so a track whose data is not ready is skipped until then. Every track
 * starts at half the screen width.
 */
package com.zenvatro.lib_audio_track.track

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.zenvatro.lib_audio_track.Constants
import com.zenvatro.lib_audio_track.entity.AJAudioEntity
import com.zenvatro.lib_audio_track.interfaces.AudioWaveDataListener
import com.zenvatro.lib_audio_track.utils.AudioWaveDataUtils
import com.zenvatro.lib_audio_track.utils.ScaleUtils

class AudioOperationTrackView : View, AudioWaveDataListener {
    private var maxWidth = 0
    private var maxHeight = 0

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

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attributeSet,
        defStyleAttr,
        defStyleRes
    ) {
        initView()
    }


    /**
     * Public and mutable; changing it directly leaves the size stale until refreshTrack is called.
     */
    var audioList: MutableList<AJAudioEntity> = ArrayList()

    /**
     * Left edge of every track, so time zero sits at the screen middle when unscrolled; computed
     * once when the view is created.
     */
    var halfScreenWidth = ScreenUtils.getAppScreenWidth() / 2

    //声音总时长,是时长最大的那个声音轨道的时长
    var audioDuration: Long = 0

    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var trackHeight = ConvertUtils.dp2px(46F)

    private var trackMargin = ConvertUtils.dp2px(10F)

    val trackRectF = RectF()

    var bgColor: Int = Color.parseColor("#1E1E1E")

    var bgBolderColor: Int = Color.parseColor("#666666")

    var bolderWidth = ConvertUtils.dp2px(1f)

    fun initView() {

        setBackgroundColor(Color.TRANSPARENT)

        //使用LineColor
        wavePaint.color = Constants.waveLineColor
        wavePaint.strokeWidth = ConvertUtils.dp2px(2F).toFloat()
    }

    /**
     * Appends, then resizes and redraws at once; adding the same entity twice gives two separate
     * tracks.
     */
    fun addAudio(ajAudioEntity: AJAudioEntity) {
        audioList.add(ajAudioEntity)
        refreshTrack()
    }

    /**
     * Sets audioDuration to the largest outPoint, so outPoints 3000 and 5000 give 5000; an empty
     * list gives 0; the single-entry branch gives the same result as the loop.
     */
    fun refreshTrack() {

        if (audioList.size == 1) {
            audioDuration = audioList[0].outPoint
        } else {
            audioDuration = 0L
            for (ajAudioEntity in audioList) {
                if (ajAudioEntity.outPoint > audioDuration) {
                    audioDuration = ajAudioEntity.outPoint
                }
            }
        }

        // Pixel width of the longest duration at speed 1.
        maxWidth = ScaleUtils.calculationWidth(audioDuration, 1F)

        //设置Track的大小
        var layoutParam = layoutParams
        // A view not yet added to a parent may have no layout params, so a fallback is built.
        if (layoutParam == null) {
            layoutParam = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // The extra screen width leaves half a screen of padding after the tracks, so their end
        // can also scroll to the screen middle.
        layoutParam.width = maxWidth + ScreenUtils.getAppScreenWidth()
        // One track plus one margin per entry; with 46dp tracks and 10dp margins, three entries
        // give 168dp, and an empty list gives 0.
        layoutParam.height = audioList.size * (trackHeight + trackMargin)
        layoutParams = layoutParam

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        for ((index, audioEntity) in audioList.withIndex()) {
            //设置每一条Track的矩形
            trackRectF.left = halfScreenWidth.toFloat()
            trackRectF.right =
                trackRectF.left + ScaleUtils.calculationWidth(audioEntity.duration, audioEntity.speed)
            // Each track sits below one more margin than its index: index 0 starts at one margin,
            // index 1 at two margins plus one track height.
            trackRectF.top = (trackMargin * (index+1) + index * trackHeight).toFloat()
            trackRectF.bottom = (trackRectF.top + trackHeight)

            // Looked up by file path on every draw; returns nothing usable until that file's data
            // has arrived.
            var waveData = AudioWaveDataUtils.getInstance().getWaveData(audioEntity.filePath)

            //波形数据尚未就绪时跳过该轨道
            if (waveData == null || waveData.size == 0) {
                // Skipped, so later tracks whose data is ready still draw; onWaveData redraws
                // once data arrives.
                continue
            }

            //Track背景
            wavePaint.color = bgColor
            wavePaint.style = Paint.Style.FILL
            canvas.drawRoundRect(
                trackRectF,
                6F,
                6F,
                wavePaint
            )

            //边框
            wavePaint.color = bgBolderColor
            wavePaint.strokeWidth = bolderWidth.toFloat()
            wavePaint.style = Paint.Style.STROKE
            canvas.drawRoundRect(
                trackRectF,
                6F,
                6F,
                wavePaint
            )

            //轨道中心线
            val originY = trackRectF.centerY()
            // The paint is shared, and the border changed its color and stroke width, so both are
            // restored before the waveform is drawn.
            wavePaint.color = Constants.waveLineColor
            wavePaint.strokeWidth = ConvertUtils.dp2px(2F).toFloat()
            canvas.drawLine(
                halfScreenWidth.toFloat(), originY, trackRectF.right, originY, wavePaint
            )

            //画波形数据
            var space =
                (ScaleUtils.calculationWidth(audioEntity.duration, audioEntity.speed).toFloat() / waveData.size)
            // One bar per sample, spaced so the samples span the track width; a 600px track with
            // 300 samples puts bars 2px apart, each sample divided by 9 and centered on the
            // track's middle.
            for (i in 0 until waveData.size) {

                //波形数据可视化的高度
                var height = (waveData[i] / 9f)
                //计算波形向上绘制的开始高度
                val waveTop = trackRectF.centerY() - height / 2

                //绘制区域时候的增加主轴水平方向的位置
                val startX = halfScreenWidth.toFloat()
                // The paint style is still STROKE from the border.
                canvas.drawLine(
                    i * space + startX,
                    waveTop,
                    i * space + startX,
                    waveTop + height,
                    wavePaint
                )
            }
        }
    }

    /**
     * Pairs with the removal in onDetachedFromWindow, so the view gets wave data callbacks only
     * while attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AudioWaveDataUtils.getInstance().addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AudioWaveDataUtils.getInstance().removeListener(this)
    }

    /**
     * Ignores which path arrived and redraws everything, because onDraw reads the data for all
     * tracks anyway.
     */
    override fun onWaveData(path: String?, waveData: List<Float>?) {
        invalidate()
    }
}
