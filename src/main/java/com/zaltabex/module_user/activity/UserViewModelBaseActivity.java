package com.zaltabex.module_user.activity;

import android.os.Bundle;

import com.ixlevel.lib_audioselect.activity.BaseSelectActivity;
import com.ixlevel.lib_audioselect.base.data.LoadingData;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;

/**
 * Base of the user screens: shows the loading dialog and closes the screen as the view model given
 * by setBaseViewModel asks.
 */
public abstract class UserViewModelBaseActivity extends BaseSelectActivity {

    /**
     * Called once, in onCreate after super. Only the loading and finish data of the model returned
     * here are observed.
     */
    public abstract BaseViewModel setBaseViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseViewModel model = setBaseViewModel();
        model.loadingViewData.observe(this, data -> {
            // Any status other than LOADING_START hides the dialog.
            if (data.getStatus() == LoadingData.LOADING_START) {
                showLoadingDialog(data.getLoadingTips());
            } else {
                hideLoadingDialog();
            }
        });
        // Any value closes the screen, whatever the code is.
        model.finishActivityData.observe(this, code -> finish());
    }

    public void hideLoadingDialog() {
        hideLoading();
    }
}
