package com.zaltabex.libbasecoreui.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View

object MyStatusBarUtils {
    /**
     * Status bar in [color] with dark icons, for screens on a white background.
     */
    @JvmStatic
    fun setStatusBarWhite(activity: Activity, color: String) {
        val window = activity.window
        // parseColor throws IllegalArgumentException on a string it cannot read, e.g. "#FFFFFF"
        // works.
        window.statusBarColor = Color.parseColor(color)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This replaces every earlier flag. LIGHT_STATUS_BAR exists only from API 23.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
