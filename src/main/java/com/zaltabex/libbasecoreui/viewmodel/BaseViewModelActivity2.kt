package com.zaltabex.libbasecoreui.viewmodel

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.ixlevel.lib_audioselect.base.BaseViewModelActivity

abstract class BaseViewModelActivity2<T : BaseViewModel2, B : ViewBinding> : BaseViewModelActivity<T, B>() {
    private var lastBackTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        // The route's extras are filled (the $$ARouter$$Autowired classes) before initView reads them.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Same as hideLoading, under the name the screens call.
     */
    fun hideLoadingDialog() {
        hideLoading()
    }

    /**
     * Shows the loading dialog with the progress in percent.
     */
    fun setDialogProgress(progress: Int) {
        // 42 shows "42%". Each call shows the dialog again with the new text.
        showLoadingDialog("$progress%")
    }

    /**
     * A second back within two seconds closes the screen; the first one only tells so.
     */
    fun exit() {
        // lastBackTime starts at 0, so the first back always only shows the toast. The window is
        // 2000 ms of wall-clock time.
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            showToast("再按一次退出")
            lastBackTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }
}
