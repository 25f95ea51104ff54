/*
 * Gives fragments shortcuts for a modal wait dialog and short toasts; showLoadingDialog shows the
 * dialog only when the hosting activity is an AppCompatActivity and otherwise does nothing, while
 * hideLoading dismisses it.
 */
package com.ixlevel.lib_audioselect.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ToastUtils
import com.kongzue.dialog.v3.WaitDialog

open class BaseFragment : Fragment() {
    @JvmOverloads
    fun showLoadingDialog(content: String = "请等待...") {
        if (activity is AppCompatActivity) {
            WaitDialog.show(activity as AppCompatActivity, content)
        }
    }

    fun hideLoading() {
        WaitDialog.dismiss()
    }

    fun showToast(content: String) {
        ToastUtils.showShort(content)
    }
}
