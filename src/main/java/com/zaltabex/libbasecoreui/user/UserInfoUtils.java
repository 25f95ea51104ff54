/*
 * Singleton that caches the signed-in UserInfoEntity in memory and loads it lazily from Gson JSON
 * in private preferences. setUserInfoEntity updates both the cache and the preferences. Login
 * means a stored entity with a non-empty token. VIP means logged in, with user data, a type above
 * 0 and an expiry time later than now. The name and day helpers all start from isVip, so an
 * expired account reads as an ordinary user.
 */
package com.zaltabex.libbasecoreui.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.zaltabex.lib_data.entity.UserInfoEntity;
import com.zaltabex.libbasecoreui.BaseApplication;

/**
 * The stored user (kept as JSON in the app's preferences): login and VIP state.
 */
public class UserInfoUtils {
    private static final String SP_NAME = "user_info";
    private static final String KEY_USER_INFO = "user_info_entity";
    private static final UserInfoUtils INSTANCE = new UserInfoUtils();
    // the catalogue's VIP types; above 100 an auto-renew subscription
    public static final int VIP_MONTH = 1;
    public static final int VIP_QUARTER = 2;
    public static final int VIP_YEAR = 3;
    public static final int VIP_FOREVER = 4;

    /**
     * Null means either not loaded yet or no stored user; while it stays null, each
     * getUserInfoEntity call reads the preferences again.
     */
    private UserInfoEntity userInfoEntity;

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return BaseApplication.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public UserInfoEntity getUserInfoEntity() {
        if (userInfoEntity == null) {
            String json = sp().getString(KEY_USER_INFO, null);
            // No stored JSON, or an empty string, leaves the cache null, so the caller gets null.
            if (!TextUtils.isEmpty(json)) {
                userInfoEntity = new Gson().fromJson(json, UserInfoEntity.class);
            }
        }
        return userInfoEntity;
    }

    public void setUserInfoEntity(UserInfoEntity entity) {
        userInfoEntity = entity;
        // The cache is updated first, so reads see the change at once while apply writes in the
        // background; putting a null string removes the key.
        sp().edit().putString(KEY_USER_INFO, entity == null ? null : new Gson().toJson(entity)).apply();
    }

    public boolean isLogin() {
        UserInfoEntity entity = getUserInfoEntity();
        return entity != null && !TextUtils.isEmpty(entity.getToken());
    }

    public boolean isVip() {
        if (!isLogin() || getUserInfoEntity().getUserInfo() == null) {
            return false;
        }
        UserInfoEntity.UserInfoBean userInfo = getUserInfoEntity().getUserInfo();
        // For example, type 3 with an expiry one hour ago gives false, and type 0 gives false
        // whatever the expiry.
        return userInfo.getVip_type() > 0 && userInfo.getVip_expire_time() > System.currentTimeMillis();
    }

    public boolean isForeverVip() {
        // A forever VIP is type 4, but it still needs an expiry time in the future to pass isVip.
        return isVip() && getUserInfoEntity().getUserInfo().getVip_type() == VIP_FOREVER;
    }

    /**
     * Whether the account is a phone account (its user name is the phone number it signed in with).
     */
    public boolean isPhoneNum() {
        // The user name must match the library's simple mobile-number pattern; no user data gives
        // false.
        return isLogin() && getUserInfoEntity().getUserInfo() != null
                && RegexUtils.isMobileSimple(getUserInfoEntity().getUserInfo().getUser_name());
    }

    public void clearLoginInfo() {
        setUserInfoEntity(null);
    }

    public String getVipNameByType() {
        if (!isVip()) {
            return "普通用户";
        }
        switch (getUserInfoEntity().getUserInfo().getVip_type()) {
            case VIP_MONTH:
                return "月度会员";
            case VIP_QUARTER:
                return "季度会员";
            case VIP_YEAR:
                return "年度会员";
            case VIP_FOREVER:
                return "永久会员";
            default:
                // Any other type, e.g. 101 or 5, is named as a continuous monthly VIP.
                return "连续包月会员";
        }
    }

    /**
     * The VIP days left, counted up to whole days.
     */
    public String getShowVipDaysByType() {
        if (!isVip()) {
            return "0天";
        }
        if (isForeverVip()) {
            return "永久";
        }
        long left = getUserInfoEntity().getUserInfo().getVip_expire_time() - System.currentTimeMillis();
        // Ceiling division by one day: 1 ms left gives 1 day, exactly 86,400,000 ms gives 1 day,
        // and 86,400,001 ms gives 2 days.
        return (left + 86_399_999L) / 86_400_000L + "天";
    }
}
