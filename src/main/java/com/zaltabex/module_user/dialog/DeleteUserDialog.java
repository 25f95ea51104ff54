/*
 * Shows a two-button confirmation in the base dialog style. Its texts default to the
 * account-deletion wording, or all four are replaced through the second constructor. The texts are
 * put into the views in onCreate, and each button first dismisses the dialog and then calls the
 * matching listener method if one is set.
 */
package com.zaltabex.module_user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltabex.module_user.R;

/**
 * Asks before an account is deleted; either button closes it and tells the listener.
 */
public class DeleteUserDialog extends Dialog {

    public interface OnButtonClickListener {
        void onLeftButtonClick();

        void onRightButtonClick();
    }

    private String title = "注销账号";
    private String content = "注销后，账号的全部数据（包括会员权益）将被清除且无法恢复。确定要注销吗？";
    private String leftText = "确定注销";
    private String rightText = "取消";
    /**
     * Optional, and read at click time, so it can be set before or after show.
     */
    private OnButtonClickListener onButtonClickListener;

    public DeleteUserDialog(@NonNull Context context) {
        super(context, R.style.StyleBaseDialog);
    }

    /**
     * Overrides all four texts, nulls included; a null or empty title hides the title view.
     */
    public DeleteUserDialog(@NonNull Context context, String title, String content, String leftText, String rightText) {
        this(context);
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_user);
        TextView tvTitle = findViewById(R.id.tvDialogTitle);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tvDialogContent)).setText(content);
        TextView btnLeft = findViewById(R.id.btnDialogLeft);
        TextView btnRight = findViewById(R.id.btnDialogRight);
        btnLeft.setText(leftText);
        btnRight.setText(rightText);
        btnLeft.setOnClickListener(v -> {
            // Dismissed before the callback, so the dialog is already closing when the listener
            // runs; with the default texts the left button is the delete one.
            dismiss();
            if (onButtonClickListener != null) {
                onButtonClickListener.onLeftButtonClick();
            }
        });
        btnRight.setOnClickListener(v -> {
            dismiss();
            if (onButtonClickListener != null) {
                onButtonClickListener.onRightButtonClick();
            }
        });
    }
}
