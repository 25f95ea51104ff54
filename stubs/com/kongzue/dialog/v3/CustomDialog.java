// Stands in for com.kongzue.dialog.v3.CustomDialog: an AppCompat dialog holding a caller's view.
package com.kongzue.dialog.v3;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.interfaces.OnShowListener;
import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {
    private final View customView;
    private ALIGN align = ALIGN.DEFAULT;
    private ViewGroup.LayoutParams customLayoutParams;

    private CustomDialog(AppCompatActivity context, View customView) {
        super(context);
        this.customView = customView;
    }

    public static CustomDialog build(AppCompatActivity context, View customView) {
        return new CustomDialog(context, customView);
    }

    public CustomDialog setAlign(ALIGN align) {
        this.align = align;
        return this;
    }

    public CustomDialog setCustomLayoutParams(ViewGroup.LayoutParams params) {
        this.customLayoutParams = params;
        return this;
    }

    public CustomDialog setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public CustomDialog setOnShowListener(OnShowListener listener) {
        this.onShowListener = listener;
        return this;
    }

    @Override
    protected AppCompatDialog createDialog() {
        AppCompatDialog d = new AppCompatDialog(context);
        d.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (customLayoutParams != null) {
            d.setContentView(customView, customLayoutParams);
        } else {
            d.setContentView(customView);
        }
        return d;
    }

    @Override
    protected void afterShow() {
        refreshView();
    }

    /**
     * Applies the alignment and the custom width/height to the dialog's window again.
     */
    public void refreshView() {
        if (dialog == null || dialog.getWindow() == null) return;
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(align == ALIGN.BOTTOM ? Gravity.BOTTOM : align == ALIGN.TOP ? Gravity.TOP : Gravity.CENTER);
        if (customLayoutParams != null) {
            window.setLayout(customLayoutParams.width, customLayoutParams.height);
        }
    }
}
