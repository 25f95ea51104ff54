/*
 * Hosts the main screen. It binds MainModel and ActivityMainBinding through the base activity. In
 * initView it sets the status bar colour, gets the home page fragment from an ARouter path and
 * places it in fragmentContainer. It then asks the user module provider, if there is one, to
 * refresh user info from the token. Each resume requests an interaction ad with the ad switch
 * state and VIP flag, and back presses call exit().
 */
package com.zaltabex.module_host

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.lib_provider.ProviderManager
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_host.databinding.ActivityMainBinding
import com.zaltabex.module_host.model.MainModel
import com.sy.module_ad_switch_manager.AdSwitchManger

class MainActivity :
    BaseViewModelActivity2<MainModel, ActivityMainBinding>() {


    private var homeFragment: Fragment? = null
    /**
     * Tag passed with every interaction ad request made in onResume.
     */
    private val NewInteractionAdTag = "NewInteractionAdTag"

    override fun createViewModel(): MainModel {
        return MainModel()
    }

    override fun createViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(
            layoutInflater
        )
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBarWhite(this, "#00000000")
        homeFragment = ARouter.getInstance()
            .build("/home/route/HOME_PAGE")
            .navigation() as Fragment
        homeFragment?.let {
            supportFragmentManager.beginTransaction().replace(
                R.id.fragmentContainer,
                it
            ).commit()
        }
        ProviderManager.getInstance()?.getUserModuleProvider()?.updateUserInfoByToken()
    }

    override fun onResume() {
        super.onResume()



        AdSwitchManger.loadInteractionAd(
            true, SwitchKeyUtils.getAdStatus(),
            UserInfoUtils.getInstance().isVip(), this, NewInteractionAdTag
        )
    }

    override fun onBackPressed() {
        exit()
    }
}
