/*
 * Lets other modules refresh the signed-in user's details: when someone is signed in, the stored
 * token goes to SignInServer, and a returned user replaces the stored one, after which an
 * UPDATE_USER_INFO event is posted on the default EventBus.
 */
package com.zaltabex.module_user.provider;

import android.content.Context;

import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.lib_provider.IUserModuleProvider;
import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.userserver.SignInServer;

import org.greenrobot.eventbus.EventBus;

/**
 * The user module's service for the other modules (ARouter provider).
 */
public class UserModuleProvider implements IUserModuleProvider {
    @Override
    public void init(Context context) {
    }

    /**
     * Refreshes the stored user from the sign-in server with its token.
     */
    @Override
    public void updateUserInfoByToken() {
        // With no one signed in there is no token to send.
        if (!UserInfoUtils.getInstance().isLogin()) {
            return;
        }
        SignInServer.getUserInfo(BaseApplication.getApplication(), UserInfoUtils.getInstance().getUserInfoEntity().getToken(), (user, error) -> {
            // On a null user the stored data stays and no event goes out.
            if (user != null) {
                UserInfoUtils.getInstance().setUserInfoEntity(user);
                EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_USER_INFO, null));
            }
        });
    }
}
