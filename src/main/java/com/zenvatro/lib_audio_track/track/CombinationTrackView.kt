/*
 * Draws a horizontal editing timeline with a time ruler, an audio track with waveform bars, a row
 * of video frame thumbnails, and two draggable trim handles joined by top and bottom border lines.
 * addMedia stores the audio and media entities, queues them with AudioWaveDataUtils and
 * FrameNewUtils, resets the trim range to the whole duration and calls refreshTrack. refreshTrack
 * turns the duration into a pixel width through ScaleUtils and lays out every rectangle starting
 * half a screen in from the left. Frame-decode callbacks rebuild the thumbnail list through
 * refreshFrameData, and they and wave callbacks received while attached call invalidate; onDraw
 * then paints ruler, wave, frames and borders in that order. A drag on either handle converts its
 * x position back to milliseconds with ScaleUtils.oneSecondsPx, and the resulting trimIn/trimOut
 * go to trimChangeListener when the finger lifts or the gesture is cancelled.
 */
package com.zenvatro.lib_audio_track.track

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.zenvatro.lib_audio_track.Constants
import com.zenvatro.lib_audio_track.R
import com.zenvatro.lib_audio_track.entity.AJAudioEntity
import com.zenvatro.lib_audio_track.entity.CombinationMediaEntity
import com.zenvatro.lib_audio_track.frame.FrameNewUtils
import com.zenvatro.lib_audio_track.interfaces.AudioWaveDataListener
import com.zenvatro.lib_audio_track.utils.AudioWaveDataUtils
import com.zenvatro.lib_audio_track.utils.CacheUtils
import com.zenvatro.lib_audio_track.utils.ScaleUtils
import com.zenvatro.lib_audio_track.utils.TimeUtils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlin.math.ceil

/**
 * 类说明：组合剪辑的轨道view
 */
class CombinationTrackView : View , AudioWaveDataListener{
    /**
     * Duration rounded up to whole seconds, set in refreshTrack; the ruler loops over
     * 0..allTimeSeconds inclusive, so a 2300 ms clip gives 3 and ticks are considered for 0, 1, 2
     * and 3 s.
     */
    private var allTimeSeconds: Int = 0
    var timePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val timeTextColor = Color.parseColor("#B3B3B3")
    var screenWidth = 0//屏幕的宽度
    var screenHeight = 0//屏幕的高度
    var combinationMediaEntity: CombinationMediaEntity? = null//视频或图片实体信息
    var ajAudioEntity: AJAudioEntity? = null//音乐实体信息
    /**
     * In milliseconds: refreshTrack divides it by 1000.0 to get seconds, and moveRight writes it
     * into trimOut when the right handle reaches the track end.
     */
    var mediaDuration = 0L//当前内容的总时长
    /**
     * Pixel length of the media at the current scale, from ScaleUtils.calculationWidth in
     * refreshTrack; tracks, thumbnails, ruler marks and the right handle are all bounded by
     * halfScreenWidth + maxWidth.
     */
    var maxWidth = 0//整个的显示长度（px）
    /**
     * Same millisecond units as mediaDuration, because moveLeft divides a pixel offset by
     * oneSecondsPx, the factor the ruler multiplies milliseconds by; addMedia resets it to 0.
     */
    var trimIn=0L//裁剪的开始时间
    /**
     * Reset to mediaDuration by addMedia and recomputed by moveRight; moveRight never lets it drop
     * below trimIn.
     */
    var trimOut=0L//裁剪的结束时间
    private val isAddDefaultMargin=true//是否在前方增加半个屏幕的空隙
    /**
     * Only the LEVEL_0 ruler reads this: whole seconds divisible by it get a time label, the
     * others a dot, so with 2 the labels fall on 0, 2, 4 s.
     */
    private val drawSplitSeconds=2//默认每几秒绘制一个数字刻度

    /**
     * Shared by the audio track background and the waveform bars; drawWave sets its color before
     * each of the two uses, so the order inside drawWave matters.
     */
    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val videoTopMargin = ConvertUtils.dp2px(70f)//暂定距离上面的值
    private val audioTopMargin = ConvertUtils.dp2px(170f)//暂定距离上面的值
    private val videoTrackHeight = ConvertUtils.dp2px(54f)//视频轨道的高度
    private val audioTrackHeight = ConvertUtils.dp2px(40f)//音频轨道的高度
    /**
     * Filled by refreshTrack; drawFrame takes its top for the thumbnails and drawBolder draws the
     * border lines just inside its top and bottom.
     */
    private var videoTrackRect = RectF()
    private var audioTrackRect = RectF()
    /**
     * Left trim handle, kept entirely to the left of the trimmed start: its right edge is the
     * trim-in position in pixels, and moveLeft rebuilds its left edge from that.
     */
    private var leftSidleRectF= RectF()
    /**
     * Right trim handle, kept to the right of the trimmed end: its left edge is the trim-out
     * position in pixels.
     */
    private var rightSidleRectF= RectF()
    private var sidleRectWidth=ConvertUtils.dp2px(16f)
    /**
     * Decoded once in initView and scaled into the handle rectangles on every draw.
     */
    private var leftSidleBitmap: Bitmap? = null
    private var rightSidleBitmap: Bitmap? = null
    /**
     * Used for the handle bitmaps, the thumbnails and the border lines; drawBolder sets its stroke
     * width on each draw.
     */
    var trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Assigned in initView, which every constructor calls, so it is ready before addMedia queues a
     * video with it.
     */
    private lateinit var frameNewUtils: FrameNewUtils
    /**帧图片绘制的矩形**/
    private val frameRect = Rect()
    //以下判断左右滑动的参数
    private var downX = 0f //关于手势判断的初始值
    private var downY = 0f
    private var originDownX = 0f
    private var originDownY = 0f
    /**
     * X position of time zero. refreshTrack makes the view maxWidth + screenWidth wide, which
     * leaves this much blank space both before the track start and after the track end.
     */
    var halfScreenWidth = 0
    /**
     * Y of the ruler dots, and the line the ruler text is vertically centred on.
     */
    private var circleY = 0
    var fullScreenMargin = 0
    private var scrollLeft = false // 调节左边的滑块
    private var scrollRight = false // 调节右边的滑块
    private var scrollChange = false


    /**
     * Each of the four constructors ends in initView, so paints, bitmaps, screen sizes and
     * frameNewUtils are set up however the view is created.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet
    ) : super(
        context,
        attributeSet
    ) {
        initView()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyle: Int
    ) : super(
        context,
        attributeSet,
        defStyle
    ) {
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

    /**
     * 裁剪范围变化的监听
     */
    interface TrimChangeListener {
        //视频裁剪时差变化的监听
        fun trimChange(
            trimIn: Long,
            trimOut: Long
        )
    }

    /**
     * Called only when a finger lifts or the gesture is cancelled after a handle drag, not on
     * every move, so it receives the final trim range once per gesture.
     */
    var trimChangeListener: TrimChangeListener? = null

    /**
     * Sets up paints and handle bitmaps and registers the frame-decode callbacks; it runs before
     * any media is added, so the track rectangles stay empty until refreshTrack.
     */
    private fun initView() {
        setBackgroundColor(Color.TRANSPARENT)

        timePaint.textSize = ConvertUtils.sp2px(8f).toFloat()
        timePaint.isAntiAlias = true
        timePaint.color = timeTextColor
        // Centre alignment makes the x passed to drawText the middle of each label, so labels sit
        // centred over their tick.
        timePaint.textAlign = Paint.Align.CENTER
        timePaint.style = Paint.Style.FILL

        trackPaint.color = Color.WHITE
        // Offsets come from the app screen size read once here, not from the view's own width, so
        // halfScreenWidth does not follow later size changes.
        screenWidth = ScreenUtils.getAppScreenWidth()
        screenHeight = ScreenUtils.getAppScreenHeight()

        halfScreenWidth = (screenWidth / 2)
        circleY = ConvertUtils.dp2px(21f)

        wavePaint.color = Constants.waveLineColor
        wavePaint.strokeWidth = ConvertUtils.dp2px(2f).toFloat()

        leftSidleBitmap = BitmapFactory.decodeResource(
            resources,
            R.mipmap.aa_icon_slide_left
        )
        rightSidleBitmap = BitmapFactory.decodeResource(
            resources,
            R.mipmap.aa_icon_right_sliding
        )

        frameNewUtils = FrameNewUtils(context.applicationContext)
        // Both callbacks rebuild showFrameList and redraw; the batch callback also loads every
        // path into the cache on a background thread.
        frameNewUtils.setDecodeFrameListener(object :
            FrameNewUtils.DecodeFrameListener {
            override fun oneItemDecodeFinish(
                videoTrackInfoEntity: CombinationMediaEntity,
                framePathList: MutableList<String>
            ) {
                // loadAllFrame runs asynchronously, so refreshFrameData and this invalidate may
                // run before the bitmaps are cached; drawFrame skips uncached paths, and
                // loadAllFrame calls invalidate again once loading ends.
                loadAllFrame(framePathList)
                refreshFrameData()//显示帧数据
                invalidate()
                LogUtils.d("帧图片获取成功-------------------->${framePathList.size}")
            }

            override fun onDecodeOneFrame(
                videoTrackInfoEntity: CombinationMediaEntity,
                timeSeconds: Int,//当前是第几帧
                path: String
            ) {
                // Caching the new frame before the redraw lets drawFrame find its bitmap on this
                // pass.
                CacheUtils.getInstance().loadImageToCache(path)
                refreshFrameData()
                invalidate()
            }
        })
    }

    /**
     * 获取视频所有的帧图片
     */
    private fun loadAllFrame(framePathList: MutableList<String>) {
        // Loads into CacheUtils only the paths it does not already hold, on the io scheduler, then
        // emits one item on the main thread whose value is ignored; onNext only triggers the
        // redraw.
        Observable.create(object : ObservableOnSubscribe<String> {
            override fun subscribe(emitter: ObservableEmitter<String>) {
                try {
                    framePathList.forEach {
                        if (CacheUtils.getInstance().getCache(it) == null) {
                            CacheUtils.getInstance().loadImageToCache(it)
                        }
                    }
                    emitter.onNext("")
                } catch (ex: java.lang.Exception) {
                    LogUtils.e("读取帧图片异常：$ex")
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: String) {
                    invalidate()
                }

                override fun onError(e: Throwable) {
                }

            })
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int
    ) {
        super.onSizeChanged(
            w,
            h,
            oldw,
            oldh
        )
        // These are shared static values, so each size change of any instance rewrites them for
        // every user. MAX_SHOW_HEIGHT is the track height minus the margin on both sides: 40dp − 2
        // × 7dp = 26dp.
        Constants.AUDIO_TRACK_HEIGHT = ConvertUtils.dp2px(40f)
        Constants.AUDIO_TRACK_WAVE_MARGIN = ConvertUtils.dp2px(7f)
        AudioWaveDataUtils.MAX_SHOW_HEIGHT =
            Constants.AUDIO_TRACK_HEIGHT - Constants.AUDIO_TRACK_WAVE_MARGIN * 2
    }

    /**
     * 填充音乐的数据
     */
    fun addMedia(
        ajAudioEntity: AJAudioEntity,
        combinationMediaEntity: CombinationMediaEntity
    ) {
        // Order matters: the entities and duration are stored first, then the trim range is reset,
        // and refreshTrack runs last so the layout is built from the new mediaDuration. Both
        // decodes are only queued here; their results arrive later through onWaveData and the
        // frame callbacks.
        this.ajAudioEntity = ajAudioEntity
        this.combinationMediaEntity = combinationMediaEntity

        // Layout length comes from the media entity's videoDuration; the audio entity does not
        // affect the width.
        mediaDuration = combinationMediaEntity.videoDuration

        AudioWaveDataUtils.getInstance().addToDecodeTask(ajAudioEntity)

        // A new media always starts fully selected, from 0 to mediaDuration.
        trimIn=0
        trimOut=mediaDuration

        frameNewUtils.addVideoToTask(combinationMediaEntity)
        refreshTrack()
    }

    /**
     * Later draws paint over earlier ones, so thumbnails cover the ruler and wave where they
     * overlap, and the handles and border lines drawn last stay on top of the thumbnails.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawLevelTimeLine(canvas)
        drawWave(canvas)
        drawFrame(canvas)
        drawBolder(canvas)
    }

    /**
     * 绘制边界
     */
    private fun drawBolder(canvas: Canvas) {
        leftSidleBitmap?.apply {
            // Passing null as the source rectangle scales the whole bitmap into the handle
            // rectangle.
            canvas.drawBitmap(this,null,leftSidleRectF,trackPaint)
        }
        rightSidleBitmap?.apply {
            canvas.drawBitmap(this,null,rightSidleRectF,trackPaint)
        }
        trackPaint.strokeWidth= ConvertUtils.dp2px(2f).toFloat()
        // Each line runs from the middle of the left handle to the middle of the right one, inset
        // by bolderTopMaring from the track edge so the line's 2dp stroke stays inside the track.
        canvas.drawLine(leftSidleRectF.right-sidleRectWidth/2,videoTrackRect.top+bolderTopMaring,rightSidleRectF.left+sidleRectWidth/2,videoTrackRect.top+bolderTopMaring,trackPaint)
        canvas.drawLine(leftSidleRectF.right-sidleRectWidth/2,videoTrackRect.bottom-bolderTopMaring,rightSidleRectF.left+sidleRectWidth/2,videoTrackRect.bottom-bolderTopMaring,trackPaint)
    }
    /**
     * Half of the 2dp border stroke width, in pixels.
     */
    var bolderTopMaring=ConvertUtils.dp2px(2f)/2.toFloat()
    /**
     * 刷新需要显示的帧图片列表
     */
    fun refreshFrameData() {
        // mediaDuration × oneSecondsPx is the track length in pixels, so needCount is how many
        // frame-wide slots cover it, rounded up, plus one. For example 500 px over 150 px frames
        // gives ceil(3.33) = 4, then 5 slots.
        combinationMediaEntity?.apply {
            var needCount=ceil((mediaDuration* ScaleUtils.oneSecondsPx/videoFrameWidth)).toInt()//需要显示的数量
            needCount+=1//再增加一个 保余值
            var currentCount=allFrameList.size
            // Until the first frame paths arrive, showFrameList is left as it is and drawFrame
            // shows nothing new.
            if(currentCount==0){
                //当前的帧图片都还没获取到  就先不检测
                return
            }
            showFrameList.clear()
            // When more slots are needed than there are frames, each frame is repeated needCount /
            // currentCount times, and a few frames get one extra copy. For example, 4 frames for 8
            // slots gives 2 copies each and no extras; 5 frames for 8 slots gives the 3 extras to
            // frames 1, 3 and 4.
            if(needCount>=currentCount) {
                //说明是放大的操作
                var copiesPerFrame = needCount / currentCount //每个帧图片需要显示的个数
                // The remainder of needCount / currentCount, e.g. 8 − 5 × 1 = 3 for 5 frames and 8
                // slots.
                var extraCount = needCount - currentCount * copiesPerFrame //多余的数量需要的帧图片
                allFrameList.forEachIndexed { index, framePath ->
                    for (a in 0 until copiesPerFrame) {
                        showFrameList.add(framePath)
                    }
                    if (extraCount > 0) {
                        // floor((index + 1) × extra / count) rises by exactly one at extraCount
                        // distinct indices and reaches extraCount at the last index, so the extras
                        // are spread evenly and the total comes out to needCount.
                        if ((index + 1) * extraCount / currentCount > index * extraCount / currentCount) {
                            showFrameList.add(framePath)
                        }
                    }
                }
                //检测一下 showFrameList的数量是否小于
                if(needCount!=showFrameList.size){
                    // Any shortfall is filled with copies of the last frame, which keeps the
                    // thumbnail order ending on the final frame.
                    var missCount=needCount-showFrameList.size
                    for(a in 0 until missCount){
                        showFrameList.add(allFrameList.get(currentCount-1))//默认加一个
                    }
                }
            }else{
                //说明是缩小的操作
                var frameStep=ceil((currentCount).toDouble()/(needCount)).toInt()//多少个里面需要出一个帧图片
                if(frameStep<=1){
                    //修正一下，最小是2个里面选一个
                    frameStep=2
                }
                // Example with 20 frames and 8 slots: frameStep = ceil(20 / 8) = 3 picks indices
                // 0, 3, 6, 9, 12, 15, 18 (seven frames); extraCount = 8 − 20 / 3 = 2, and 20 / 2 =
                // 10 adds index 10, giving 8.
                var extraCount=needCount-currentCount/frameStep//多余的数量需要的帧图片(缩小时才会用到这个)
                allFrameList.forEachIndexed{index,framePath->
                    if(index%frameStep==0){
                        showFrameList.add(framePath)
                    }

                    if (extraCount > 0) {
                        // Index 0 is excluded because it is always picked by the step test above.
                        if (index!=0&&index%(currentCount/extraCount) == 0) {
                            showFrameList.add(framePath)
                        }
                    }
                }
                if(needCount!=showFrameList.size){
                    var missCount=needCount-showFrameList.size
                    for(a in 0 until missCount){
                        showFrameList.add(allFrameList.get(currentCount-1))//默认加一个
                    }
                }
            }
        }
    }

    /**
     * 绘制帧信息
     */
    fun drawFrame(canvas: Canvas) {
        // With no media there are no thumbnails to place.
        combinationMediaEntity?:return
        combinationMediaEntity?.apply {
            // Slot index maps straight to x: slot n starts at halfScreenWidth + n ×
            // videoFrameWidth, so thumbnails sit edge to edge from time zero.
            showFrameList.forEachIndexed{ index,value->
                var bitmap = CacheUtils.getInstance().getCache(value)
                // Paths not yet in the cache, or whose bitmap was recycled, leave their slot empty
                // until a later redraw.
                if (bitmap != null && !bitmap.isRecycled) {
                    frameRect.left = (halfScreenWidth + index * videoFrameWidth).toInt()
                    frameRect.right = (frameRect.left + videoFrameWidth).toInt()
                    frameRect.top = (videoTrackRect.top).toInt()
                    // Height equals videoFrameWidth (54dp), the same as the video track height, so
                    // the thumbnail fills the track.
                    frameRect.bottom = (frameRect.top + videoFrameWidth).toInt()
                    // The last slot usually runs past the track end; its rectangle is narrowed to
                    // the end, and the bitmap is scaled into the narrower space.
                    if(frameRect.right>halfScreenWidth+maxWidth){
                        //说明右边超出了
                        frameRect.right=(halfScreenWidth+maxWidth)
                    }
                    // Slots that start at or beyond the track end, such as the spare slot added in
                    // refreshFrameData, are not drawn.
                    if(frameRect.left<maxWidth+halfScreenWidth){
                        canvas.drawBitmap(bitmap,null,frameRect,trackPaint)
                    }
                }
            }
        }
    }

    /**
     * 视频帧的宽度
     */
    val videoFrameWidth = ConvertUtils.dp2px(54f).toDouble()

    /**
     * 轨道的所有参数初始化
     */
    fun refreshTrack() {
        // Example: 2300 ms gives ceil(2.3) = 3 seconds for the ruler.
        allTimeSeconds = ceil(mediaDuration / 1000.0).toInt()
        // Width is taken at factor 1f from ScaleUtils, so it depends on ScaleUtils' current scale
        // state at the time of this call.
        maxWidth = ScaleUtils.calculationWidth(mediaDuration,1f)

        // Both tracks span the same horizontal range, from time zero at halfScreenWidth to
        // halfScreenWidth + maxWidth, and differ only vertically.
        videoTrackRect.left = halfScreenWidth.toFloat()
        videoTrackRect.top = videoTopMargin.toFloat()
        videoTrackRect.right = (halfScreenWidth+maxWidth).toFloat()
        videoTrackRect.bottom = (videoTopMargin + videoTrackHeight).toFloat()

        audioTrackRect.left = halfScreenWidth.toFloat()
        audioTrackRect.top = audioTopMargin.toFloat()
        audioTrackRect.right = (halfScreenWidth+maxWidth).toFloat()
        audioTrackRect.bottom = (audioTopMargin + audioTrackHeight).toFloat()

        // The handles are placed at the ends of the whole track; trimIn and trimOut are not read
        // here.
        leftSidleRectF.right=videoTrackRect.left//贴合边栏
        leftSidleRectF.left=leftSidleRectF.right-sidleRectWidth
        leftSidleRectF.top=videoTrackRect.top
        leftSidleRectF.bottom=videoTrackRect.bottom

        rightSidleRectF.left=videoTrackRect.right//贴合边栏
        rightSidleRectF.right=rightSidleRectF.left+sidleRectWidth
        rightSidleRectF.top=videoTrackRect.top
        rightSidleRectF.bottom=videoTrackRect.bottom

        // With no layout params yet, RelativeLayout params are created so the width below can be
        // set.
        if (layoutParams == null) {
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT)
        }
        val layoutParam = layoutParams
        // Track width plus a full screen width: half a screen of space before time zero and half
        // after the end.
        layoutParam.width=maxWidth+screenWidth
        // Assigning layoutParams again makes the view request a new layout with the new width.
        layoutParams = layoutParam
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers for wave decode callbacks while attached; the matching removal is in
        // onDetachedFromWindow.
        AudioWaveDataUtils.getInstance().addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AudioWaveDataUtils.getInstance().removeListener(this)
    }

    /**
     * 按当前缩放级别绘制时间刻度
     */
    private fun drawLevelTimeLine(canvas: Canvas) {
        // Branches on the shared ScaleUtils.currentLevel. Every branch places whole-second marks
        // at halfScreenWidth + ms × oneSecondsPx; the finer levels add sub-second marks and skip
        // any mark past halfScreenWidth + maxWidth.
        if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_0) {
            //1秒的需要展示数字区
            val fontMetrics = timePaint.fontMetrics
            var fontTotalHeight = fontMetrics.bottom - fontMetrics.top
            // Baseline offset that centres the text's full height on circleY: half the text height
            // measured from bottom to top, minus the descent below the baseline.
            var offY = fontTotalHeight / 2 - fontMetrics.bottom
            var newY = circleY + offY
            // This branch draws every tick up to allTimeSeconds without comparing its x to the
            // track end.
            for (i in 0..allTimeSeconds) {
                var seconds = i * 1000//毫秒为单位
                // Example: if oneSecondsPx were 0.1 px per ms, the mark for 3 s lands at
                // halfScreenWidth + 300.
                var xTime = (halfScreenWidth + seconds * ScaleUtils.oneSecondsPx).toInt()
                if (i % drawSplitSeconds == 0) {
                    canvas.drawText(
                        TimeUtils.msecToTime(seconds), xTime.toFloat(), newY, timePaint
                    )
                } else {
                    canvas.drawCircle(xTime.toFloat(), circleY.toFloat(), 2f, timePaint)
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1) {
            //500毫秒的需要展示
            val fontMetrics = timePaint.fontMetrics
            var fontTotalHeight = fontMetrics.bottom - fontMetrics.top
            var offY = fontTotalHeight / 2 - fontMetrics.bottom
            var newY = circleY + offY
            for (i in 0..allTimeSeconds) {
                var seconds = i * 1000//毫秒为单位
                var xTime = (halfScreenWidth + seconds * ScaleUtils.oneSecondsPx).toInt()
                if (xTime > maxWidth+halfScreenWidth) {
                    //说明已经超过最大的位置了
                } else {
                    canvas.drawText(
                        TimeUtils.msecToTime(seconds), xTime.toFloat(), newY, timePaint
                    )
                }
                // Sub-second marks are placed behind each whole second (i − 0.5 s), so second zero
                // has none and the range ends at the last second.
                if (i != 0) {
                    var xHalfTime =
                        (halfScreenWidth + (i - 0.5f) * 1000 * ScaleUtils.oneSecondsPx).toInt()
                    if (xHalfTime > maxWidth+halfScreenWidth) {
                        //说明已经超过最大的位置了
                    } else {
                        canvas.drawCircle(
                            xHalfTime.toFloat(),
                            circleY.toFloat(),
                            2f,
                            timePaint
                        )
                    }
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_2) {
            //250毫秒的需要展示
            val fontMetrics = timePaint.fontMetrics
            var fontTotalHeight = fontMetrics.bottom - fontMetrics.top
            var offY = fontTotalHeight / 2 - fontMetrics.bottom
            var newY = circleY + offY
            for (i in 0..allTimeSeconds) {
                var seconds = i * 1000//毫秒为单位
                var xTime = (halfScreenWidth + seconds * ScaleUtils.oneSecondsPx).toInt()
                if (xTime > maxWidth+halfScreenWidth) {
                    //说明已经超过最大的位置了
                } else {
                    canvas.drawText(
                        TimeUtils.msecToTime(seconds), xTime.toFloat(), newY, timePaint
                    )
                }
                // For each second after zero, the quarter points i − 0.75 and i − 0.25 get dots
                // and the half point i − 0.5 gets a fixed text label, each checked against the
                // track end.
                if (i != 0) {
                    var xHalfTime =
                        (halfScreenWidth + (i - 0.5f) * 1000 * ScaleUtils.oneSecondsPx).toInt()
                    if (xHalfTime > maxWidth+halfScreenWidth) {
                        //说明已经超过最大的位置了
                    } else {
                        canvas.drawText("15f", xHalfTime.toFloat(), newY, timePaint)
                    }
                    var x3qTime =
                        (halfScreenWidth + (i - 0.75f) * 1000 * ScaleUtils.oneSecondsPx).toInt()
                    if (x3qTime > maxWidth+halfScreenWidth) {
                        //说明已经超过最大的位置了
                    } else {
                        //显示一个
                        canvas.drawCircle(
                            x3qTime.toFloat(),
                            circleY.toFloat(),
                            2f,
                            timePaint
                        )
                    }
                    var xQTime =
                        (halfScreenWidth + (i - 0.25f) * 1000 * ScaleUtils.oneSecondsPx).toInt()
                    if (xQTime > maxWidth+halfScreenWidth) {
                        //说明已经超过最大的位置了
                    } else {
                        //显示一个
                        canvas.drawCircle(
                            xQTime.toFloat(),
                            circleY.toFloat(),
                            2f,
                            timePaint
                        )
                    }
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_3) {
            //166毫秒添加的需要显示刻度区
            val fontMetrics = timePaint.fontMetrics
            var fontTotalHeight = fontMetrics.bottom - fontMetrics.top
            var offY = fontTotalHeight / 2 - fontMetrics.bottom
            var newY = circleY + offY
            for (i in 0..allTimeSeconds) {
                var seconds = i * 1000//毫秒为单位
                var xTime = (halfScreenWidth + seconds * ScaleUtils.oneSecondsPx).toInt()
                if (xTime > maxWidth+halfScreenWidth) {
                    //说明已经超过最大的位置了
                } else {
                    canvas.drawText(
                        TimeUtils.msecToTime(seconds), xTime.toFloat(), newY, timePaint
                    )
                }
                if (i != 0) {
                    // frameCount restarts for every second. The five marks fall at 0.167, 0.334,
                    // 0.501, 0.668 and 0.835 s past the previous second; odd a (1 and 3) get the
                    // labels 10f and 20f, the rest dots.
                    var frameCount = 10//10帧一个数字
                    for (a in 0..4) {
                        //遍历需要的绘制
                        var xHalfTime =
                            (halfScreenWidth + (i - 1 + (a + 1) * 0.167f) * 1000 * ScaleUtils.oneSecondsPx).toInt()
                        if (xHalfTime > maxWidth+halfScreenWidth) {
                            //说明已经超过最大的位置了
                        } else {
                            if (a % 2 == 1) {
                                //存在帧数了
                                canvas.drawText(
                                    "${frameCount}f",
                                    xHalfTime.toFloat(),
                                    newY,
                                    timePaint
                                )
                                frameCount += 10
                            } else {
                                //显示一个点
                                canvas.drawCircle(
                                    xHalfTime.toFloat(),
                                    circleY.toFloat(),
                                    2f,
                                    timePaint
                                )
                            }
                        }
                    }
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_4) {
            //83毫秒添加的需要显示刻度区
            val fontMetrics = timePaint.fontMetrics
            var fontTotalHeight = fontMetrics.bottom - fontMetrics.top
            var offY = fontTotalHeight / 2 - fontMetrics.bottom
            var newY = circleY + offY
            for (i in 0..allTimeSeconds) {
                var seconds = i * 1000//毫秒为单位
                var xTime = (halfScreenWidth + seconds * ScaleUtils.oneSecondsPx).toInt()
                if (xTime > maxWidth+halfScreenWidth) {
                    //说明已经超过最大的位置了
                } else {
                    canvas.drawText(
                        TimeUtils.msecToTime(seconds), xTime.toFloat(), newY, timePaint
                    )
                }
                if (i != 0) {
                    // Eleven marks at steps of 0.083 s, up to 0.913 s past the previous second;
                    // odd a (1, 3, 5, 7, 9) get labels 5f to 25f in steps of 5, the rest dots.
                    var frameCount = 5//5帧一个数字
                    for (a in 0..10) {
                        //遍历需要的绘制
                        var xHalfTime =
                            (halfScreenWidth + (i - 1 + (a + 1) * 0.083f) * 1000 * ScaleUtils.oneSecondsPx).toInt()
                        if (xHalfTime > maxWidth+halfScreenWidth) {
                            //说明已经超过最大的位置了
                        } else {
                            if (a % 2 == 1) {
                                //存在帧数了
                                canvas.drawText(
                                    "${frameCount}f",
                                    xHalfTime.toFloat(),
                                    newY,
                                    timePaint
                                )
                                frameCount += 5
                            } else {
                                //显示一个点
                                canvas.drawCircle(
                                    xHalfTime.toFloat(),
                                    circleY.toFloat(),
                                    2f,
                                    timePaint
                                )
                            }
                        }
                    }
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_5) {
            //50毫秒添加的需要显示刻度区
            val fontMetrics = timePaint.fontMetrics
            var fontTotalHeight = fontMetrics.bottom - fontMetrics.top
            var offY = fontTotalHeight / 2 - fontMetrics.bottom
            var newY = circleY + offY
            for (i in 0..allTimeSeconds) {
                var seconds = i * 1000//毫秒为单位
                var xTime = (halfScreenWidth + seconds * ScaleUtils.oneSecondsPx).toInt()
                if (xTime > maxWidth+halfScreenWidth) {
                    //说明已经超过最大的位置了
                } else {
                    canvas.drawText(
                        TimeUtils.msecToTime(seconds), xTime.toFloat(), newY, timePaint
                    )
                }
                if (i != 0) {
                    // Nineteen marks at 0.05 s steps, up to 0.95 s; the nine odd a values get
                    // labels 3f to 27f in steps of 3.
                    var frameCount = 3//3帧一个数字
                    for (a in 0..18) {
                        //遍历需要的绘制
                        var xHalfTime = (halfScreenWidth + (i - 1 + (a + 1) * 0.05f) * 1000 * ScaleUtils.oneSecondsPx).toInt()
                        if (xHalfTime > maxWidth+halfScreenWidth) {
                            //说明已经超过最大的位置了
                        } else {
                            if (a % 2 == 1) {
                                //存在帧数了
                                canvas.drawText("${frameCount}f", xHalfTime.toFloat(), newY, timePaint)
                                frameCount += 3
                            } else {
                                //显示一个点
                                canvas.drawCircle( xHalfTime.toFloat(), circleY.toFloat(), 2f, timePaint)
                            }
                        }
                    }
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_6) {
            //33毫秒添加的需要显示刻度区
            val fontMetrics = timePaint.fontMetrics
            var fontTotalHeight = fontMetrics.bottom - fontMetrics.top
            var offY = fontTotalHeight / 2 - fontMetrics.bottom
            var newY = circleY + offY
            for (i in 0..allTimeSeconds) {
                var seconds = i * 1000//毫秒为单位
                var xTime = (halfScreenWidth + seconds * ScaleUtils.oneSecondsPx).toInt()
                if (xTime > maxWidth+halfScreenWidth) {
                    //说明已经超过最大的位置了
                } else {
                    canvas.drawText(
                        TimeUtils.msecToTime(seconds), xTime.toFloat(), newY, timePaint
                    )
                }
                if (i != 0) {
                    // Twenty-nine marks at 0.033 s steps, up to 0.957 s; the fourteen odd a values
                    // get labels 2f to 28f in steps of 2.
                    var frameCount = 2//2帧一个数字
                    for (a in 0..28) {
                        //遍历需要的绘制
                        var xHalfTime = (halfScreenWidth + (i - 1 + (a + 1) * 0.033f) * 1000 * ScaleUtils.oneSecondsPx).toInt()
                        if (xHalfTime > maxWidth+halfScreenWidth) {
                            //说明已经超过最大的位置了
                        } else {
                            if (a % 2 == 1) {
                                //存在帧数了
                                canvas.drawText(
                                    "${frameCount}f",
                                    xHalfTime.toFloat(),
                                    newY,
                                    timePaint
                                )
                                frameCount += 2
                            } else {
                                //显示一个点
                                canvas.drawCircle(
                                    xHalfTime.toFloat(),
                                    circleY.toFloat(),
                                    2f,
                                    timePaint
                                )
                            }
                        }
                    }
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_2) {
            //每4秒一个时间，每2秒一个点
            val fontMetrics = timePaint.fontMetrics
            var fontTotalHeight = fontMetrics.bottom - fontMetrics.top
            var offY = fontTotalHeight / 2 - fontMetrics.bottom
            var newY = circleY + offY
            for (i in 0..allTimeSeconds) {
                var seconds = i * 1000//毫秒为单位
                var xTime = (halfScreenWidth + seconds * ScaleUtils.oneSecondsPx).toInt()
                // The larger modulus is tested first so a second that is a multiple of both gets a
                // label, not a dot: i = 8 gives a label, i = 2 and 6 give dots, odd seconds give
                // nothing.
                if(i%4==0){
                    //展示时间
                    canvas.drawText(TimeUtils.msecToTime(seconds), xTime.toFloat(), newY, timePaint)
                }else if(i%2==0){
                    //展示刻度就行了
                    canvas.drawCircle(xTime.toFloat(), circleY.toFloat(), 2f, timePaint)
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_3) {
            //每6秒一个时间，每3秒一个点
            val fontMetrics = timePaint.fontMetrics
            var fontTotalHeight = fontMetrics.bottom - fontMetrics.top
            var offY = fontTotalHeight / 2 - fontMetrics.bottom
            var newY = circleY + offY
            for (i in 0..allTimeSeconds) {
                var seconds = i * 1000//毫秒为单位
                var xTime = (halfScreenWidth + seconds * ScaleUtils.oneSecondsPx).toInt()
                if(i%6==0){
                    //展示时间
                    canvas.drawText(TimeUtils.msecToTime(seconds), xTime.toFloat(), newY, timePaint)
                }else if(i%3==0){
                    //展示刻度就行了
                    canvas.drawCircle(xTime.toFloat(), circleY.toFloat(), 2f, timePaint)
                }
            }
        }
        else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_4) {
            //每8秒一个时间，每4秒一个点
            val fontMetrics = timePaint.fontMetrics
            var fontTotalHeight = fontMetrics.bottom - fontMetrics.top
            var offY = fontTotalHeight / 2 - fontMetrics.bottom
            var newY = circleY + offY
            for (i in 0..allTimeSeconds) {
                var seconds = i * 1000//毫秒为单位
                var xTime = (halfScreenWidth + seconds * ScaleUtils.oneSecondsPx).toInt()
                if(i%8==0){
                    //展示时间
                    canvas.drawText(TimeUtils.msecToTime(seconds), xTime.toFloat(), newY, timePaint)
                }else if(i%4==0){
                    //展示刻度就行了
                    canvas.drawCircle(xTime.toFloat(), circleY.toFloat(), 2f, timePaint)
                }
            }
        }else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_5) {
            //每16秒一个时间，每8秒一个点
            val fontMetrics = timePaint.fontMetrics
            var fontTotalHeight = fontMetrics.bottom - fontMetrics.top
            var offY = fontTotalHeight / 2 - fontMetrics.bottom
            var newY = circleY + offY
            for (i in 0..allTimeSeconds) {
                var seconds = i * 1000//毫秒为单位
                var xTime = (halfScreenWidth + seconds * ScaleUtils.oneSecondsPx).toInt()
                if(i%16==0){
                    //展示时间
                    canvas.drawText(TimeUtils.msecToTime(seconds), xTime.toFloat(), newY, timePaint)
                }else if(i%8==0){
                    //展示刻度就行了
                    canvas.drawCircle(xTime.toFloat(), circleY.toFloat(), 2f, timePaint)
                }
            }
        }else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_10) {
            //每32秒一个时间，每16秒一个点
            val fontMetrics = timePaint.fontMetrics
            var fontTotalHeight = fontMetrics.bottom - fontMetrics.top
            var offY = fontTotalHeight / 2 - fontMetrics.bottom
            var newY = circleY + offY
            for (i in 0..allTimeSeconds) {
                var seconds = i * 1000//毫秒为单位
                var xTime = (halfScreenWidth + seconds * ScaleUtils.oneSecondsPx).toInt()
                // Labels fall on 0, 32, 64 s and dots on 16, 48 s; like the other coarse levels
                // this branch does not clip against the track end.
                if(i%32==0){
                    //展示时间
                    canvas.drawText(TimeUtils.msecToTime(seconds), xTime.toFloat(), newY, timePaint)
                }else if(i%16==0){
                    //展示刻度就行了
                    canvas.drawCircle(xTime.toFloat(), circleY.toFloat(), 2f, timePaint)
                }
            }
        }
    }

    /**
     * 绘制音频轨道和波形图
     */
    fun drawWave(canvas: Canvas) {
        wavePaint.color = Constants.waveLineColor
        // The track background is drawn on every pass, even before any wave data exists.
        canvas.drawRoundRect(audioTrackRect, 10f, 10f, wavePaint)
        //在画内容
        ajAudioEntity?.apply {
            wavePaint.color = Color.WHITE
            // Wave data is looked up by the audio file path; if none has been decoded yet, only
            // the background shows.
            var audioDataList = AudioWaveDataUtils.getInstance().getWaveData(filePath)
            if (audioDataList == null || audioDataList.size == 0) {
                return
            }
            var centerWaveY = audioTrackRect.centerY()//轨道的中心
            // The centre line ends at width − halfScreenWidth, which equals the track end when the
            // layout width set by refreshTrack is in effect.
            canvas.drawLine(
                halfScreenWidth.toFloat(),
                centerWaveY,
                width - halfScreenWidth.toFloat(),
                centerWaveY,
                wavePaint
            )//绘制中心线
            // The samples are spread evenly across the full track width. Each sample is a vertical
            // line of height barHeight, centred on the track's middle.
            var perWidth = maxWidth.toFloat() / audioDataList.size
            audioDataList.forEachIndexed { index, barHeight ->

                //每个数据绘制一条竖线
                var left = halfScreenWidth + index * perWidth
                // Centres the bar vertically: in a 120 px track, a 60 px bar starts (120 − 60) / 2
                // = 30 px below the track top.
                var top = (audioTrackRect.height() - barHeight) / 2 + audioTrackRect.top
                var right = left
                var bottom = top + barHeight

                // Top and bottom share one x, so with wavePaint's 2dp stroke each sample becomes a
                // vertical bar.
                canvas.drawLine(left, top, right, bottom, wavePaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // The handle is chosen once on ACTION_DOWN; later moves go to that handle only. If
            // both handles were hit, the left one wins.
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y

                val isTouchLeftSlider = checkIsTouchLeftSlider(downX, downY)
                val isTouchRightSlider = checkIsTouchRightSlider(downX, downY)
                scrollLeft = false
                scrollRight = false
                if (isTouchLeftSlider) {
                    scrollLeft = true
                    // Stops the parent from intercepting while a handle is dragged; a touch
                    // elsewhere lets the parent take the gesture.
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (isTouchRightSlider) {
                    scrollRight = true
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    scrollLeft = false
                    scrollRight = false
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                var moveX = event.x
                // moveLeft and moveRight set downX to the latest x, so this is the distance since
                // the previous event, not since the finger went down.
                val xDistance = moveX - downX
                if (scrollLeft) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    moveLeft(moveX, xDistance)
                } else if (scrollRight) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    moveRight(moveX, xDistance)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP -> {
                LogUtils.d("手指抬起类了-----------${scrollLeft}   ${scrollRight}")
                // The listener fires only if a handle was being dragged; both flags are then
                // cleared so the next gesture starts fresh.
                parent.requestDisallowInterceptTouchEvent(true)
                if (scrollLeft || scrollRight) {
                    trimChangeListener?.trimChange(trimIn, trimOut)
                }
                scrollLeft = false
                scrollRight = false
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(true)
                if (scrollLeft || scrollRight) {
                    trimChangeListener?.trimChange(trimIn, trimOut)
                }
                scrollLeft = false
                scrollRight = false
            }
            else -> {}
        }
        // Returning true for every action keeps the whole gesture coming to this view.
        return true
    }

    /**
     * 左边裁剪处滑动
     */
    fun moveLeft(moveX: Float, scrollX: Float) {
        // Example: if oneSecondsPx were 0.1 px per ms and the right edge lands 250 px past
        // halfScreenWidth, trimIn becomes 2500 ms; toLong drops any fraction.
        leftSidleRectF.right+=scrollX
        trimIn=((leftSidleRectF.right-halfScreenWidth)/ScaleUtils.oneSecondsPx).toLong()
        // The clamps run after trimIn is computed and override it: the handle cannot pass the
        // right handle (trimIn becomes trimOut) or go left of time zero (trimIn becomes 0).
        if(leftSidleRectF.right>rightSidleRectF.left){
            //大于 表示不可以超过右边的滑块
            leftSidleRectF.right=rightSidleRectF.left
            trimIn=trimOut
        }
        if(leftSidleRectF.right<halfScreenWidth){
            leftSidleRectF.right=halfScreenWidth.toFloat()
            trimIn=0
        }
        if(trimIn<0){
            trimIn=0
        }
        // The left edge is rebuilt from the clamped right edge so the handle keeps its width.
        leftSidleRectF.left=leftSidleRectF.right-sidleRectWidth
        LogUtils.d("当前的裁剪时间：${trimIn}   ${trimOut}")
        downX=moveX
        invalidate()
    }

    /**
     * 右边裁剪处滑动
     */
    fun moveRight(moveX: Float, scrollX: Float) {
        // Mirrors moveLeft: the left edge moves by the delta and is converted to milliseconds,
        // then clamped.
        rightSidleRectF.left+=scrollX
        trimOut=((rightSidleRectF.left-halfScreenWidth)/ScaleUtils.oneSecondsPx).toLong()
        // The track-end clamp runs first, then the left-handle clamp, so when the handles meet
        // trimOut equals trimIn even at the track end.
        if(rightSidleRectF.left>maxWidth+halfScreenWidth){
            //大于 表示不可以超过轨道的最右端
            rightSidleRectF.left=maxWidth.toFloat()+halfScreenWidth
            trimOut=mediaDuration
        }
        if(rightSidleRectF.left<leftSidleRectF.right){
            rightSidleRectF.left=leftSidleRectF.right
            trimOut=trimIn
        }
        if(trimOut<trimIn){
            trimOut=trimIn
        }
        rightSidleRectF.right=rightSidleRectF.left+sidleRectWidth
        LogUtils.d("当前的裁剪时间：${trimIn}   ${trimOut}")
        downX=moveX
        invalidate()
    }

    /***
     * 碰撞检测
     */
    private fun checkIsTouchLeftSlider(downX: Float, downY: Float): Boolean {
        // RectF.contains counts the left and top edges as inside and the right and bottom edges as
        // outside.
        return leftSidleRectF.contains(downX,downY)
    }

    private fun checkIsTouchRightSlider(downX: Float, downY: Float): Boolean {
        return rightSidleRectF.contains(downX,downY)
    }

    /**
     * Any decoded path triggers a redraw; drawWave then reads the data for its own file, so the
     * waveData passed here is not used.
     */
    override fun onWaveData(path: String, waveData: MutableList<Float>?) {
        invalidate()
    }
}
