package com.zaltabex.libbasecoreui.viewmodel

import androidx.viewbinding.ViewBinding
import com.ixlevel.lib_audioselect.base.BaseViewModelFragment

abstract class BaseViewModelFragment2<T : BaseViewModel2, B : ViewBinding> : BaseViewModelFragment<T, B>() {

    /**
     * Shows the loading dialog with the progress in percent.
     */
    fun setDialogProgress(progress: Int) {
        // 42 shows "42%". There is no bound, so values outside 0 to 100 are shown as they are.
        showLoadingDialog("$progress%")
    }
}
