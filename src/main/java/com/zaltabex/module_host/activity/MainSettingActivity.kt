/*
 * Settings and user-center screen. One click listener sends taps on eight views to ARouter routes,
 * activities or a delayed cache-clear confirmation. The header and VIP row show login and VIP
 * state. That state is refreshed on each resume and whenever an EventBus event reports
 * registration, login, logout, account deletion or a user info update. The activity registers with
 * EventBus in initView, unregisters in onDestroy, and finishes itself on a jump-to-home event.
 */
package com.zaltabex.module_host.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.lib_data.constants.EventBusConstants
import com.zaltabex.lib_data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity
import com.zaltabex.libbasecoreui.ui.FeedBackActivity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.ImageLoadManager
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.libbasecoreui.utils.QuickClickUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_host.databinding.ActivityMainSettingBinding
import com.zaltabex.module_host.model.MainModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainSettingActivity : BaseViewModelActivity2<MainModel, ActivityMainSettingBinding>(), View.OnClickListener {
    override fun createViewModel(): MainModel = MainModel()

    override fun createViewBinding(): ActivityMainSettingBinding {
        return ActivityMainSettingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Paired with unregister in onDestroy; without this call the subscriber method below never
        // receives events.
        EventBus.getDefault().register(this)
        binding.userInfoContainer.setOnClickListener(this)
        binding.stAllAgreement.setOnClickListener(this)
        binding.stMyWorks.setOnClickListener(this)
        binding.stClearCache.setOnClickListener(this)
        binding.stUserFeedBack.setOnClickListener(this)
        binding.stMyDrafts.setOnClickListener(this)
        binding.clVip.setOnClickListener(this)
        binding.stContactServer.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A tap that QuickClickUtils flags as fast is ignored before any branch runs.
        if (QuickClickUtils.isFastClick()) return
        // Matches the clicked view against the binding's views; a view not listed here does
        // nothing.
        when (v) {
            binding.stMyWorks -> {
                ARouter.getInstance()
                    .build("/audioeditor/route/ACTIVITY_MY_WORKS")
                    .navigation()
            }
            binding.stClearCache -> {
                showLoadingDialog()
                // The callback is posted on the button view, so it runs on the main thread 2000 ms
                // later, shows a success toast and closes the loading dialog opened just above.
                binding.stClearCache.postDelayed(Runnable {
                    showToast("清理成功")
                    hideLoadingDialog()
                }, 2000)
            }
            binding.stUserFeedBack -> {
                JumpActivityUtils.goNormalActivity(this, FeedBackActivity::class.java)
            }
            binding.stMyDrafts -> {
                // The drafts row opens the about-us screen through JumpActivityUtils.
                JumpActivityUtils.goAboutUsActivity(this)
            }
            binding.stAllAgreement -> {
                ARouter.getInstance()
                    .build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
                    .navigation()
            }
            // Both the header and the VIP row send logged-out users to the login route instead of
            // their target screen.
            binding.userInfoContainer -> {
                if (UserInfoUtils.getInstance().isLogin()) {
                    ARouter.getInstance()
                        .build("/usermodule/route/USER_INFO_ACTIVITY")
                        .navigation()
                } else {
                    ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation()
                }
            }
            binding.clVip -> {
                if (UserInfoUtils.getInstance().isLogin()) {
                    ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY")
                        .navigation()
                } else {
                    ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation()
                }
            }

            binding.stContactServer -> {
                CustomerServiceActivity.start(this)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on every resume, so state changed while another screen was on top is shown when the
     * user returns.
     */
    override fun onResume() {
        super.onResume()
        initUserInfo()
        changVipShowStatus()
        (MmkvUtils.get("IMG_AVATAR", "") as String?)?.let {
            if (it.isNotEmpty()) {
                ImageLoadManager.loadForImageView(
                    binding.imageView2,
                    it
                )
            }
        }
    }

    /**
     * When the pay switch is off, both the VIP row and the header are gone, so neither can be
     * tapped to reach the login or VIP screens.
     */
    private fun changVipShowStatus(){
        if(SwitchKeyUtils.getPayStatus()){
            binding.clVip.visibility = View.VISIBLE
            binding.userInfoContainer.visibility = View.VISIBLE
        }else{
            binding.clVip.visibility = View.GONE
            binding.userInfoContainer.visibility = View.GONE
        }
    }

    /**
     * Delivered on the main thread so initUserInfo can set view text directly. A jump-to-home code
     * finishes the screen, and the other five codes all re-run initUserInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(eventBusEntity: EventEntity<*>) {
        if (eventBusEntity.code == EventBusConstants.JUMP_TO_HOME_PAGE) {
            finish()
        }
        if (eventBusEntity.code == EventBusConstants.REGISTER_SUCCESS) {
            initUserInfo()
        }

        if (eventBusEntity.code == EventBusConstants.LOGIN_SUCCESS) {
            initUserInfo()
        }

        if (eventBusEntity.code == EventBusConstants.LOGIN_OUT) {
            initUserInfo()
        }

        if (eventBusEntity.code == EventBusConstants.DELETE_USER) {
            initUserInfo()
        }

        if (eventBusEntity.code == EventBusConstants.UPDATE_USER_INFO) {
            initUserInfo()
        }
    }

    /**
     * When logged in, the title becomes the user center label with an empty description, and the
     * VIP text depends on isVip. When logged out, it shows the login/register prompt and the
     * open-now VIP text.
     */
    private fun initUserInfo() {
        if (UserInfoUtils.getInstance().isLogin()) {
            binding.tvTitle.text = "用户中心"
            binding.tvDesc.text = ""
            if (UserInfoUtils.getInstance().isVip()) {
                binding.tvVip.text = "查看详情"
            } else {
                binding.tvVip.text = "立即开通"
            }
        } else {
            binding.tvTitle.text = "登录/注册"
            binding.tvDesc.text = "快去登录吧！"
            binding.tvVip.text = "立即开通"
        }
    }

}
