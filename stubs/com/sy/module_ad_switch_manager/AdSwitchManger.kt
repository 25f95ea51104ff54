// Stands in for the maker's ad service (module_ad_switch_manager): shows no ad.
package com.sy.module_ad_switch_manager

import android.app.Activity

object AdSwitchManger {
    @JvmStatic
    fun loadInteractionAd(isShow: Boolean, adStatus: Boolean, isVip: Boolean, activity: Activity, tag: String) {
    }
}
