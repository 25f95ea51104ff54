// Stand-in for me.leefeng.promptlibrary.PromptDialog (a loading prompt): a plain dialog with a spinner and its text.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds the uncancellable spinner dialog on the first showLoading, then reuses it and only swaps
 * its text.
 */
public class PromptDialog {
    private final Activity activity;
    private Dialog dialog;
    private TextView text;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void showLoading(String msg) {
        if (dialog == null) {
            LinearLayout box = new LinearLayout(activity);
            int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
            box.setPadding(padding, padding, padding, padding);
            box.setGravity(Gravity.CENTER_VERTICAL);
            box.addView(new ProgressBar(activity));
            text = new TextView(activity);
            text.setPadding(padding, 0, 0, 0);
            box.addView(text);
            dialog = new Dialog(activity);
            dialog.setCancelable(false);
            dialog.setContentView(box);
        }
        text.setText(msg);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
