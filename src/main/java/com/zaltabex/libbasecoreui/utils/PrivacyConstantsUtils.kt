package com.zaltabex.libbasecoreui.utils

import androidx.annotation.RawRes
import com.zaltabex.libbasecoreui.R

object PrivacyConstantsUtils {

    /**
     * The agreements shipped with the app: each one's title and its page in res/raw.
     */
    enum class ProtocolType(val title: String, @RawRes val page: Int) {
        /**
         * The titles are shown as they stand. Each page is a raw resource id, fixed when the app
         * is built.
         */
        USER_PROTOCOL("用户协议", R.raw.user_agreement),
        PRIVACY_PROTOCOL("隐私政策", R.raw.privacy_policy),
        BUY_PROTOCOL("会员服务协议", R.raw.vip_agreement)
    }
}
