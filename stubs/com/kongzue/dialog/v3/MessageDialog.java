// Stands in for com.kongzue.dialog.v3.MessageDialog: an AppCompat alert with title, message and an OK button.
package com.kongzue.dialog.v3;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class MessageDialog extends BaseDialog {
    private final String title, message, okButton;
    private OnDialogButtonClickListener onOkButtonClickListener;

    private MessageDialog(AppCompatActivity context, String title, String message, String okButton) {
        super(context);
        this.title = title;
        this.message = message;
        this.okButton = okButton;
    }

    public static MessageDialog show(AppCompatActivity context, String title, String message, String okButton) {
        MessageDialog dialog = new MessageDialog(context, title, message, okButton);
        dialog.show();
        return dialog;
    }

    public MessageDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) dialog.setCancelable(cancelable);
        return this;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        this.onOkButtonClickListener = listener;
        return this;
    }

    @Override
    protected AppCompatDialog createDialog() {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(okButton, null).create();
    }

    @Override
    protected void afterShow() {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (onOkButtonClickListener == null || !onOkButtonClickListener.onClick(this, v)) doDismiss();
        });
    }
}
