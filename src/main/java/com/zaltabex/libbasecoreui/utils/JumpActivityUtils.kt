/*
 * Plain launches by explicit intent: goNormalActivity opens any activity class from the given
 * context, and goAboutUsActivity is that call for the about screen.
 */
package com.zaltabex.libbasecoreui.utils

import android.content.Context
import android.content.Intent
import com.zaltabex.libbasecoreui.ui.AboutUsActivity

object JumpActivityUtils {

    @JvmStatic
    fun goNormalActivity(context: Context, clazz: Class<*>) {
        context.startActivity(Intent(context, clazz))
    }

    @JvmStatic
    fun goAboutUsActivity(context: Context) {
        goNormalActivity(context, AboutUsActivity::class.java)
    }
}
