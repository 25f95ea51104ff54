/*
 * Wraps the sign-in and billing server calls for the user screens. Each method shows loading where
 * needed and passes a callback; on the answer it either toasts the server's error, or stores the
 * new user, posts an EventBus event and asks the screen to finish. Results for one screen go out
 * through the three LiveData fields, and results for the whole app go out as EventBus events.
 * Calls that need a signed-in user take the token from the user kept in UserInfoUtils.
 */
package com.zaltabex.module_user.model;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.UserInfoEntity;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.lib_data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.userserver.BillingServer;
import com.zaltabex.userserver.SignInServer;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The user screens' calls to the sign-in and billing servers.
 */
public class UserViewModel extends BaseViewModel {
    /**
     * Set with the user fetched by getUserInfo; setValue requires the main thread, so these
     * callbacks must arrive there.
     */
    public final MutableLiveData<UserInfoEntity> userInfoGetSuccess = new MutableLiveData<>();
    public final MutableLiveData<List<GoodsEntity>> goodsList = new MutableLiveData<>();
    /**
     * Set to true once an Alipay return with data comes in, before the charge starts; nothing here
     * sets it to false.
     */
    public final MutableLiveData<Boolean> signStatus = new MutableLiveData<>();

    /**
     * Reads the token of the user stored at call time, so it reflects the latest login or user
     * update.
     */
    private String token() {
        return UserInfoUtils.getInstance().getUserInfoEntity().getToken();
    }

    public void loginByPhone(Activity activity, String phone, String password) {
        showLoading("正在登录...");
        SignInServer.loginByPhone(activity, phone, password, (user, error) -> {
            // A null user means failure, and the error is shown; on success the user is stored
            // before LOGIN_SUCCESS is posted, so listeners read the new one.
            hideLoading();
            if (user == null) {
                showToast(error);
                return;
            }
            UserInfoUtils.getInstance().setUserInfoEntity(user);
            EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_SUCCESS, null));
            finishActivity();
        });
    }

    /**
     * WeChat and one-key sign-in, registration and password reset: the server's answer is shown.
     */
    public void signInUnavailable() {
        // Whatever the server answers, only its error text is toasted.
        SignInServer.unavailable((data, error) -> showToast(error));
    }

    public void getUserInfo(Activity activity, String token) {
        SignInServer.getUserInfo(activity, token, (user, error) -> {
            // No loading dialog here, unlike loginByPhone; the stored user is replaced before
            // observers of userInfoGetSuccess run.
            if (user == null) {
                showToast(error);
                return;
            }
            UserInfoUtils.getInstance().setUserInfoEntity(user);
            userInfoGetSuccess.setValue(user);
        });
    }

    public void verificationWxToLogOut(Activity activity) {
        signInUnavailable();
    }

    public void deleteAccount(Activity activity) {
        showLoading("正在注销...");
        SignInServer.deleteAccount(activity, token(), (deleted, error) -> {
            hideLoading();
            if (!deleted) {
                showToast(error);
                return;
            }
            // Login info is cleared before DELETE_USER is posted, so handlers of the event already
            // find no user.
            UserInfoUtils.getInstance().clearLoginInfo();
            EventBus.getDefault().post(new EventEntity(EventBusConstants.DELETE_USER, null));
            finishActivity();
        });
    }

    public void getGoodsList(Activity activity) {
        showLoading();
        BillingServer.getGoodsList(activity, (goods, error) -> {
            hideLoading();
            if (goods == null) {
                showToast(error);
                return;
            }
            goodsList.setValue(goods);
        });
    }

    /**
     * Alipay brings the user back here (intent data) after the auto-renew agreement is signed; the
     * charge follows.
     */
    public void handlerZfbSubscribeResult(Intent intent, Activity activity, GoodsEntity goods) {
        // Returns with nothing set when the intent, its data or the goods is missing.
        if (intent == null || intent.getData() == null || goods == null) {
            return;
        }
        signStatus.setValue(true);
        checkIsSubscribeZfbActive(activity, goods, AppConfigInfo.PAY_CHANNEL_ZFB);
    }

    /**
     * Charges the goods on the pay channel; the billing server's answer is posted as PAY_SUCCESS or
     * PAY_ERROR.
     */
    public void checkIsSubscribeZfbActive(Activity activity, GoodsEntity goods, String payChannel) {
        showLoading("正在支付...");
        // Nothing in this callback hides the loading dialog; updateUserInfo's callback does.
        BillingServer.pay(activity, token(), goods, payChannel, (paid, error) -> {
            if (paid) {
                EventBus.getDefault().post(new EventEntity(EventBusConstants.PAY_SUCCESS, null));
            } else {
                showToast(error);
                EventBus.getDefault().post(new EventEntity(EventBusConstants.PAY_ERROR, null));
            }
        });
    }

    /**
     * After a payment: the user with the bought VIP time, from the server.
     */
    public void updateUserInfo(Activity activity, GoodsEntity goods) {
        SignInServer.getUserInfo(activity, token(), (user, error) -> {
            // Hides the loading dialog whatever the answer, and stores the user before
            // UPDATE_USER_INFO is posted, then toasts success.
            hideLoading();
            if (user == null) {
                showToast(error);
                return;
            }
            UserInfoUtils.getInstance().setUserInfoEntity(user);
            EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_USER_INFO, null));
            showToast("开通成功");
        });
    }
}
