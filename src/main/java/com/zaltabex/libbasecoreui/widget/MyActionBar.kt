/*
 * Draws a 48 dp title bar in code: a square back arrow at the start and a centred title, both
 * coloured from the theme's textColorPrimary. setTitle changes only the title text.
 */
package com.zaltabex.libbasecoreui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The screens' title bar: a back button that closes the activity and a centred title, both in the
 * theme's primary text colour.
 */
class MyActionBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context)

    init {
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics).toInt()
        minimumHeight = height
        // The styled attributes are read once and recycled right after the colour is taken, as a
        // TypedArray requires.
        val textColor = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary))
            .run { getColorStateList(0).also { recycle() } }
        val backView = TextView(context).apply {
            text = "〈"
            textSize = 20f
            setTextColor(textColor)
            gravity = Gravity.CENTER
            // Finishes only when the view's context is itself an Activity; with any other context
            // the tap does nothing.
            setOnClickListener { (context as? Activity)?.finish() }
        }
        addView(backView, LayoutParams(height, height, Gravity.START or Gravity.CENTER_VERTICAL))
        titleView.textSize = 17f
        titleView.setTextColor(textColor)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }
}
