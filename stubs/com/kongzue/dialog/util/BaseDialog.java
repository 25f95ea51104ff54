// Stands in for com.kongzue.dialog (DialogV3) BaseDialog: a small base over AppCompat dialogs.
package com.kongzue.dialog.util;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.interfaces.OnShowListener;

public abstract class BaseDialog {
    public enum ALIGN {
        DEFAULT, TOP, BOTTOM
    }

    protected AppCompatActivity context;
    protected AppCompatDialog dialog;
    protected boolean cancelable = true;
    protected OnDismissListener onDismissListener;
    protected OnShowListener onShowListener;

    protected BaseDialog(AppCompatActivity context) {
        this.context = context;
    }

    protected abstract AppCompatDialog createDialog();

    protected void afterShow() {
    }

    public void show() {
        dialog = createDialog();
        dialog.setCancelable(cancelable);
        dialog.setOnShowListener(d -> {
            if (onShowListener != null) onShowListener.onShow(this);
        });
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) onDismissListener.onDismiss();
        });
        dialog.show();
        afterShow();
    }

    public void doDismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public AppCompatDialog getDialog() {
        return dialog;
    }
}
