// Stand-in for the maker's sign-in/account server: phone accounts kept in this app's preferences on this machine; WeChat, one-key sign-in, registration and password reset are unavailable.
package com.zaltabex.userserver;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltabex.lib_data.entity.UserInfoEntity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps accounts as one Gson map from phone number to Account in the sign_in_server preferences;
 * each call loads the whole map, changes it and writes it back. Each sign-in issues a fresh UUID
 * token that replaces the previous one, and token lookups scan every account. Paid VIP time runs
 * from the later of now and the current expiry, with unlimited VIP stored as Long.MAX_VALUE. Every
 * answer, error or not, is posted to the main looper, so the callback never runs inside the
 * calling method.
 */
public class SignInServer {
    public static final String UNAVAILABLE = "该服务暂不可用";

    /**
     * The server's answer: data, or null and the error message. Answers arrive on the main thread.
     */
    public interface Callback<T> {
        void onResult(T data, String error);
    }

    private static class Account {
        String phone;
        String password;
        long userId;
        String shareId;
        String token;
        int vipType;
        long vipExpireTime;
    }

    /**
     * Signs in with a phone number and password; the first sign-in of a number opens its account
     * (a plain user, not VIP).
     */
    public static void loginByPhone(Context context, String phone, String password, Callback<UserInfoEntity> callback) {
        Map<String, Account> accounts = load(context);
        Account account = accounts.get(phone);
        if (account == null) {
            SharedPreferences sp = sp(context);
            account = new Account();
            account.phone = phone;
            account.password = password;
            account.userId = sp.getLong("next_user_id", 100001L);
            account.shareId = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
            sp.edit().putLong("next_user_id", account.userId + 1).apply();
        } else if (!account.password.equals(password)) {
            answer(callback, null, "手机号或密码错误");
            return;
        }
        account.token = UUID.randomUUID().toString();
        accounts.put(phone, account);
        save(context, accounts);
        answer(callback, toEntity(account), null);
    }

    public static void getUserInfo(Context context, String token, Callback<UserInfoEntity> callback) {
        Account account = byToken(load(context), token);
        answer(callback, account == null ? null : toEntity(account), account == null ? "登录已失效，请重新登录" : null);
    }

    /**
     * Removes the account the token belongs to.
     */
    public static void deleteAccount(Context context, String token, Callback<Boolean> callback) {
        Map<String, Account> accounts = load(context);
        Account account = byToken(accounts, token);
        if (account == null) {
            answer(callback, false, "登录已失效，请重新登录");
            return;
        }
        accounts.remove(account.phone);
        save(context, accounts);
        answer(callback, true, null);
    }

    /**
     * WeChat sign-in and verification, one-key sign-in, registration and password reset.
     */
    public static <T> void unavailable(Callback<T> callback) {
        answer(callback, null, UNAVAILABLE);
    }

    /**
     * Adds the VIP time of a paid order (BillingServer) to the token's account.
     */
    static void grantVip(Context context, String token, int vipType) {
        Map<String, Account> accounts = load(context);
        Account account = byToken(accounts, token);
        if (account == null) {
            return;
        }
        long now = System.currentTimeMillis();
        long from = Math.max(now, account.vipExpireTime);
        long days;
        switch (vipType) {
            case UserInfoUtils.VIP_QUARTER:
                days = 92;
                break;
            case UserInfoUtils.VIP_YEAR:
                days = 366;
                break;
            case UserInfoUtils.VIP_FOREVER:
                days = -1;
                break;
            default:
                days = 31;
        }
        account.vipType = vipType;
        account.vipExpireTime = days < 0 ? Long.MAX_VALUE : from + days * 86_400_000L;
        save(context, accounts);
    }

    private static UserInfoEntity toEntity(Account account) {
        UserInfoEntity.UserInfoBean info = new UserInfoEntity.UserInfoBean();
        info.setUser_id(account.userId);
        info.setUser_name(account.phone);
        info.setShare_id(account.shareId);
        info.setVip_type(account.vipType);
        info.setVip_expire_time(account.vipExpireTime);
        info.setLogin_list(new ArrayList<>());
        UserInfoEntity entity = new UserInfoEntity();
        entity.setToken(account.token);
        entity.setUserInfo(info);
        return entity;
    }

    private static Account byToken(Map<String, Account> accounts, String token) {
        for (Account account : accounts.values()) {
            if (account.token != null && account.token.equals(token)) {
                return account;
            }
        }
        return null;
    }

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences("sign_in_server", Context.MODE_PRIVATE);
    }

    private static Map<String, Account> load(Context context) {
        Map<String, Account> accounts = new Gson().fromJson(sp(context).getString("accounts", "{}"),
                new TypeToken<HashMap<String, Account>>() {
                }.getType());
        return accounts;
    }

    private static void save(Context context, Map<String, Account> accounts) {
        sp(context).edit().putString("accounts", new Gson().toJson(accounts)).apply();
    }

    static <T> void answer(Callback<T> callback, T data, String error) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(data, error));
    }
}
