/*
 * Gives subclass activities shared helpers that show or hide a WaitDialog loading popup tied to
 * the activity and show short toasts.
 */
package com.ixlevel.lib_audioselect.activity

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.kongzue.dialog.v3.WaitDialog

/**
 * 用于所有activity的基类封装
 */
open class BaseSelectActivity : AppCompatActivity() {


    
    /**
     * Uses a fixed default message; the overload below takes custom text.
     */
    fun showLoadingDialog() {
        showLoadingDialog("请等待...")
    }

    fun showLoadingDialog(content:String){
        WaitDialog.show(this,content)
    }

    fun hideLoading(){
        WaitDialog.dismiss();
    }

    /**
     * 供子类调用,显示提示语
     */
    fun showToast(content:String){
        ToastUtils.showShort(content);
    }

}
