/*
 * A HorizontalScrollView that never shows over-scroll effects, can be locked through isCanScroll,
 * and reports scroll changes to two optional listeners. When unlocked, each change goes first to
 * the direction callback and then to the raw-offset callback.
 */
package com.zenvatro.lib_audio_track.track

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import com.zenvatro.lib_audio_track.interfaces.OnCustomScrollChangeListener

/**
 * @Description 自定义水平滚动view
 */

class CustomHorizontalView : HorizontalScrollView {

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
    interface OnScrollChangedListener {
        fun onCustomScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    var onScrollChangedListener: OnScrollChangedListener? = null

    var onCustomScrollChangeListener : OnCustomScrollChangeListener? = null

    var isCanScroll = true

    fun initView() {
        overScrollMode = OVER_SCROLL_NEVER
    }


    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        if (isCanScroll) {
            // A non-decreasing offset counts as a left scroll, equal offsets included; 120 after
            // 100 calls onLeftScroll, 80 after 100 calls onRightScroll.
            if (l >= oldl) {
                onCustomScrollChangeListener?.let {
                    it.onLeftScroll(l, oldl)
                }
            } else {
                onCustomScrollChangeListener?.let {
                    it.onRightScroll(l, oldl)
                }
            }
            onScrollChangedListener?.let {
                it.onCustomScrollChanged(l, t, oldl, oldt)
            }
        }

    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // When locked, touches are consumed without scrolling; scrolls made in code still move the
        // view, but onScrollChanged then notifies no listener.
        return if (isCanScroll) super.onTouchEvent(ev) else true
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }
}
