package com.ixlevel.lib_audioselect.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Download ring: a faint full circle with an arc of progress (0..100) from twelve o'clock.
 */
class CCircularProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val oval = RectF()
    private var progress = 0

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = paint.strokeWidth / 2
        oval.set(half, half, width - half, height - half)
        paint.color = TRACK
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = PROGRESS
        canvas.drawArc(oval, -90f, progress * 3.6f, false, paint)
    }

    companion object {
        private val TRACK = Color.parseColor("#4DFFFFFF")
        private val PROGRESS = Color.parseColor("#FF8A00")
    }
}
