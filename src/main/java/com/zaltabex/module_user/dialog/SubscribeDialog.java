/*
 * Shows the subscription terms layout in the base dialog style; its single button only closes the
 * dialog.
 */
package com.zaltabex.module_user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zaltabex.module_user.R;

/**
 * The terms of the auto-renew subscription.
 */
public class SubscribeDialog extends Dialog {

    public SubscribeDialog(@NonNull Context context) {
        super(context, R.style.StyleBaseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_subscribe);
        // No listener is told of the close; the caller sees only the dismissal.
        findViewById(R.id.btnDialogKnow).setOnClickListener(v -> dismiss());
    }
}
