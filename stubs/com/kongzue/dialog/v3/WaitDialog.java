// Stands in for com.kongzue.dialog.v3.WaitDialog: one shared, non-cancelable progress dialog.
package com.kongzue.dialog.v3;

import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.kongzue.dialog.util.BaseDialog;

public class WaitDialog extends BaseDialog {
    private static WaitDialog current;
    private final String message;

    private WaitDialog(AppCompatActivity context, String message) {
        super(context);
        this.message = message;
        cancelable = false;
    }

    public static WaitDialog show(AppCompatActivity context, String message) {
        dismiss();
        current = new WaitDialog(context, message);
        current.show();
        return current;
    }

    public static void dismiss() {
        if (current != null) {
            current.doDismiss();
            current = null;
        }
    }

    @Override
    protected AppCompatDialog createDialog() {
        AppCompatDialog d = new AppCompatDialog(context);
        d.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView tv = new TextView(context);
        tv.setText(message);
        tv.setPadding(pad, 0, 0, 0);
        layout.addView(tv);
        d.setContentView(layout);
        return d;
    }
}
