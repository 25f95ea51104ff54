/*
 * A vertical slider that draws a thin rounded track, fills it from the bottom up to a round thumb,
 * and prints a mix value from -10 to 10 inside the thumb. The thumb rectangle is the shared state:
 * onSizeChanged and setCurrentProgress place it from progress, drags move it and recompute
 * progress, and onDraw reads it to lay out the filled part and the label. Progress 0 puts the
 * thumb at the bottom and maxProgress at the top.
 */
package com.ixlevel.module_audioeditor.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

class VerticalMixSeekBar : View {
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
    ) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        initView()
    }

    /**
     * Square thumb bounds; dragging changes only top and bottom, so left and right stay where
     * sizing or setCurrentProgress put them.
     */
    var thumbRectF = RectF()

    var barBgRectF = RectF()
    var secondBarBgRectF = RectF()
    var mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var barBgColor = Color.WHITE
    var barSecondBgColor = Color.parseColor("#00CCAE")

    var thumbWidth = ConvertUtils.dp2px(20f)  //滑块的宽度
    var barWidth = ConvertUtils.dp2px(3f)  //背景的宽度

    var progress = 30 // 进度值
    var maxProgress = 100 // 最大进度值
    var minProgress = 0 // 最小进度值

    fun initView() {
        mPaint.let {
            it.textSize = ConvertUtils.sp2px(12f).toFloat()
            it.textAlign = Paint.Align.CENTER
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        thumbRectF.let {
            it.left = ((width - thumbWidth) / 2).toFloat()
            // The thumb travels over height minus thumbWidth; e.g. height 200, thumbWidth 20,
            // progress 30 gives top 200 - 0.3 * 180 - 20 = 126.
            it.top =
                height.toFloat() - (progress.toFloat() / maxProgress) * (height - thumbWidth) - thumbWidth
            it.right = it.left + thumbWidth
            it.bottom = it.top + thumbWidth
        }
    }

    var mixValue: Int = 0


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        barBgRectF.let {
            it.left = ((width - barWidth) / 2).toFloat()
            // The track is inset by half a thumb at each end so its ends meet the thumb centre at
            // both extremes.
            it.top = (thumbWidth / 2).toFloat()
            it.right = it.left + barWidth
            it.bottom = (height - thumbWidth / 2).toFloat()
        }
        //滑动条背景
        mPaint.color = barBgColor
        canvas.drawRoundRect(
            barBgRectF,
            thumbWidth.toFloat(),
            thumbWidth.toFloat(),
            mPaint
        )

        mPaint.color = barSecondBgColor
        secondBarBgRectF.let {
            it.left = ((width - barWidth) / 2).toFloat()
            // The filled part runs from the thumb centre down to the track bottom, so it grows as
            // the thumb moves up.
            it.top = thumbRectF.centerY()
            it.right = it.left + barWidth
            it.bottom = (height - thumbWidth / 2).toFloat()

        }
        //滑动条 已选区域
        canvas.drawRoundRect(
            secondBarBgRectF,
            thumbWidth.toFloat(),
            thumbWidth.toFloat(),
            mPaint
        )
        mPaint.color = Color.WHITE
        canvas.drawCircle(
            thumbRectF.centerX(),
            thumbRectF.centerY(),
            (thumbWidth / 2).toFloat(),
            mPaint
        )
        var textOffset = 0f
        mPaint.fontMetrics.apply {
            // Shifts the baseline so the text is vertically centred on the thumb centre rather
            // than sitting on it.
            textOffset = (bottom - top) / 2 - bottom
        }
        mPaint.color = barSecondBgColor
        // Map progress around the midpoint 50 to a mix value from -10 to 10
        if (progress > 50) {
            // Truncates toward zero, so progress 74 gives 4.8 shown as 4 and progress 26 gives -4.
            mixValue = (((progress - 50) / 50f) * 10).toInt()
        } else if (progress < 50) {
            mixValue = -(((50 - progress) / 50f) * 10).toInt()
        } else {
            mixValue = 0
        }
        canvas.drawText(
            "$mixValue",
            thumbRectF.centerX(),
            thumbRectF.centerY() + textOffset,
            mPaint
        )
    }
    var downX = 0f
    var downY = 0f
    var isEdit = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // A drag starts only when the press lands inside the thumb; other presses still
                // consume the gesture but move nothing.
                if (thumbRectF.contains(downX, downY)) {
                    LogUtils.d("点击事件：$downX  $downY  ${GsonUtils.toJson(thumbRectF)}")
                    isEdit = true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // downY is reset after each move, so this is the step since the previous event,
                // not since the press.
                var moveY = event.y - downY
                if (isEdit) {
                    thumbRectF.top = thumbRectF.top + moveY
                    if (thumbRectF.top < 0) {
                        thumbRectF.top = 0f
                    }
                    if (thumbRectF.top > height - thumbWidth) {
                        thumbRectF.top = (height - thumbWidth).toFloat()
                    }
                    thumbRectF.bottom = thumbRectF.top + thumbWidth
                    // centerY minus half a thumb is the top, so e.g. top 126 over a 180 range
                    // gives 70 percent, inverted to progress 30; truncation can make this one
                    // below the value that placed the thumb.
                    progress =
                        100 - (((thumbRectF.centerY() - thumbWidth / 2) / (height - thumbWidth) * 100).toInt())
                    downY = event.y
                    invalidate()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                isEdit = false
            }
            MotionEvent.ACTION_UP -> {
                isEdit = false
            }
        }

        // Returning true for every event keeps the move and up events coming to this view.
        return true
    }


    /**
     * Before the view has a size the thumb is placed from zero dimensions; onSizeChanged later
     * places it again from the stored progress.
     */
    fun setCurrentProgress(progress: Int) {
        this.progress = progress
        thumbRectF.let {
            it.left = ((width - thumbWidth) / 2).toFloat()
            it.top =
                height.toFloat() - (progress.toFloat() / maxProgress) * (height - thumbWidth) - thumbWidth
            it.right = it.left + thumbWidth
            it.bottom = it.top + thumbWidth
        }
        invalidate()
    }
}
