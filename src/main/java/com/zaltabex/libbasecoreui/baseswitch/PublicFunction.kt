package com.zaltabex.libbasecoreui.baseswitch

import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.user.UserInfoUtils

object PublicFunction {
    /**
     * The purchase gate of the tools: only a VIP user may use them. Anyone else is refused and,
     * with [jump], told so and sent to the open-VIP page.
     */
    @JvmStatic
    fun checkCanUsedByPosition(position: Int, jump: Boolean): Boolean {
        if (UserInfoUtils.getInstance().isVip()) {
            return true
        }
        // With jump false this is a silent check. The toast uses the application context, so it
        // works from any caller.
        if (jump) {
            Toast.makeText(BaseApplication.getApplication(), "开通会员后即可使用该功能", Toast.LENGTH_SHORT).show()
            // This route string must match the user module's open-VIP page.
            ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation()
        }
        return false
    }
}
