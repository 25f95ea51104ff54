/*
 * Shows the delete-account page and sends its confirm button straight to
 * UserViewModel.deleteAccount, the same view model the base class watches for loading and finish.
 */
package com.zaltabex.module_user.activity.userinfo;

import android.os.Bundle;

import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.model.UserViewModel;

/**
 * Deletes the signed-in phone account once the user confirms.
 */
public class DeleteAccountActivity extends UserViewModelBaseActivity {
    private final UserViewModel userViewModel = new UserViewModel();

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first so the base class observes userViewModel before any request can start.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_account);
        findViewById(R.id.ivClose).setOnClickListener(v -> finish());
        findViewById(R.id.btnConfirmDelete).setOnClickListener(v -> userViewModel.deleteAccount(this));
    }
}
