// Stands in for com.kongzue.dialog.v3.InputDialog: an AppCompat alert with a text field, OK and cancel.
package com.kongzue.dialog.v3;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class InputDialog extends BaseDialog {
    private final String title, message, okButton, cancelButton;
    private EditText editText;
    private OnInputDialogButtonClickListener onOkButtonClickListener;

    private InputDialog(AppCompatActivity context, String title, String message, String okButton, String cancelButton) {
        super(context);
        this.title = title;
        this.message = message;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
    }

    public static InputDialog show(AppCompatActivity context, String title, String message, String okButton, String cancelButton) {
        InputDialog dialog = new InputDialog(context, title, message, okButton, cancelButton);
        dialog.show();
        return dialog;
    }

    public InputDialog setInputText(String text) {
        editText.setText(text);
        editText.setSelection(editText.getText().length());
        return this;
    }

    public InputDialog setOnOkButtonClickListener(OnInputDialogButtonClickListener listener) {
        this.onOkButtonClickListener = listener;
        return this;
    }

    @Override
    protected AppCompatDialog createDialog() {
        editText = new EditText(context);
        editText.setSingleLine();
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(editText)
                .setPositiveButton(okButton, null).setNegativeButton(cancelButton, null).create();
    }

    @Override
    protected void afterShow() {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String input = editText.getText().toString();
            if (onOkButtonClickListener == null || !onOkButtonClickListener.onClick(this, v, input)) doDismiss();
        });
    }
}
