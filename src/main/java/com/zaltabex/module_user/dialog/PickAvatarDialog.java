/*
 * Shows a full-width bottom sheet with a horizontally scrolling list of 100 avatar image URLs.
 * onCreate builds the list and wires AvatarAdapter so that a tapped avatar's URL goes to the
 * listener set through setPicklistener, after which the sheet dismisses itself. onStart widens the
 * window and registers a dismiss listener that drops the binding.
 */
package com.zaltabex.module_user.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.zaltabex.libbasecoreui.listener.OnBaseClick;
import com.zaltabex.libbasecoreui.utils.CustomItemDecoration;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.adapter.AvatarAdapter;
import com.zaltabex.module_user.databinding.DialogPickAvatarBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class PickAvatarDialog extends BottomSheetDialog {

    private DialogPickAvatarBinding binding;
    /**
     * Read at tap time, so it may be set before or after the dialog is shown; null means taps only
     * close the dialog.
     */
    private OnBaseClick<String> picklistener;

    public PickAvatarDialog(@NonNull Context context) {
        super(context, R.style.StyleBaseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPickAvatarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        List<String> list = new ArrayList<>();
        // Runs for i from 1 to 100, producing 100 URLs that differ only in their trailing number.
        for (int i = 1; i < 101; i++) {
            list.add("https://static.avatars.example/default/avatar/Upstream" + i + ".png");
        }

        binding.rclAvatar.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rclAvatar.addItemDecoration(new CustomItemDecoration(getContext(), SizeUtils.dp2px(15f), SizeUtils.dp2px(18f)));
        binding.rclAvatar.setAdapter(new AvatarAdapter(list, new OnBaseClick<String>() {
            @Override
            public void onClick(String avatarUrl) {
                if (picklistener != null) {
                    picklistener.onClick(avatarUrl);
                }
                // Dismisses whether or not a listener is set.
                dismiss();
            }
        }));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Any exception while resizing is printed and ignored, leaving the window at its default
        // size.
        try {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This replaces any dismiss listener a caller set before onStart.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding = null;
            }
        });
    }

    public void setPicklistener(OnBaseClick<String> picklistener) {
        this.picklistener = picklistener;
    }
}
