/*
 * Shows a 110 by 110 dp dialog with an optional icon and message that closes itself 1.5 seconds
 * after show.
 */
package com.zaltabex.module_user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.databinding.DialogUserTipBinding;

public class UserTipDialog extends Dialog {

    private DialogUserTipBinding binding;
    /**
     * Zero keeps the icon from the layout; an empty tipStr likewise keeps the layout's text.
     */
    private int tipIcon = 0;
    private String tipStr = "";

    public UserTipDialog(@NonNull Context context) {
        super(context, R.style.StyleBaseDialog);
    }

    public UserTipDialog(@NonNull Context context, int tipIcon, String tipStr) {
        super(context, R.style.StyleBaseDialog);
        this.tipIcon = tipIcon;
        this.tipStr = tipStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogUserTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // SizeUtils converts 110 dp to pixels for the current screen density, fixing the window to
        // a square.
        lp.width = SizeUtils.dp2px(110f);
        lp.height = SizeUtils.dp2px(110f);
        getWindow().setAttributes(lp);

        if (!tipStr.isEmpty()) {
            binding.tvTipStr.setText(tipStr);
        }

        if (tipIcon != 0) {
            binding.ivIcon.setImageResource(tipIcon);
        }
    }

    @Override
    public void show() {
        super.show();
        // super.show runs onCreate on the first show, so binding exists only after it; the text
        // view's handler then calls dismiss after 1500 ms.
        binding.tvTipStr.postDelayed(this::dismiss, 1500L);
    }

    /**
     * Creates the dialog with the given icon and text and shows it in one step.
     */
    public static UserTipDialog show(Context context, int tipIcon, String tipStr) {
        UserTipDialog dialog = new UserTipDialog(context, tipIcon, tipStr);
        dialog.show();
        return dialog;
    }
}
