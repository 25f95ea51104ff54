// Stands in for com.allen.library.SuperTextView (not served): a settings row with its left text (android:text) and an arrow.
package com.allen.library

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class SuperTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val dp = resources.displayMetrics.density
        minimumHeight = (52 * dp).toInt()
        setPadding((16 * dp).toInt(), 0, (16 * dp).toInt(), 0)
        isClickable = true
        // Only android:text is read here, and the colours, sizes and arrow are fixed. The
        // library's own row attributes style these instead.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        val left = TextView(context).apply {
            text = a.getText(0)
            setTextColor(Color.parseColor("#333333"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        }
        a.recycle()
        addView(left, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(TextView(context).apply {
            text = "›"
            setTextColor(Color.parseColor("#999999"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        })
    }
}
