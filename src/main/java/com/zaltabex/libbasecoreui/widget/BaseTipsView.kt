/*
 * Builds the empty-page tip in code, with no layout file: a grey text line and a blue button,
 * stacked and centred in this vertical LinearLayout. Only the button is kept in a field, so
 * setActionListener is the one way to react to it.
 */
package com.zaltabex.libbasecoreui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The empty-page tip: a line of text and an action button under it.
 */
class BaseTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val actionView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // 10 dp is turned into pixels for this screen and cut to a whole number; the button uses
        // twice this on its sides.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
        addView(TextView(context).apply {
            text = "暂无内容"
            setTextColor(Color.parseColor("#999999"))
            setPadding(padding, padding, padding, padding)
        })
        actionView.text = "去首页"
        actionView.setTextColor(Color.WHITE)
        actionView.setBackgroundColor(Color.parseColor("#3A6FF7"))
        actionView.setPadding(padding * 2, padding, padding * 2, padding)
        addView(actionView)
    }

    fun setActionListener(listener: View.OnClickListener) {
        actionView.setOnClickListener(listener)
    }
}
