package com.zaltabex.lib_data.entity;

import java.util.List;

/**
 * The signed-in user as the user server returns it: the session token and the user's data.
 */
public class UserInfoEntity {
    /**
     * An empty or null token makes UserInfoUtils treat the user as logged out.
     */
    private String token;
    private UserInfoBean userInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Field names double as JSON keys: UserInfoUtils stores this class with Gson and reads it
     * back, so renaming a field loses its stored value.
     */
    public static class UserInfoBean {
        private long user_id;
        private String user_name;
        private String share_id;
        // 0: not VIP; otherwise the bought VIP type, valid until vip_expire_time (ms)
        private int vip_type;
        /**
         * Compared with System.currentTimeMillis() in isVip, so it is in epoch milliseconds.
         */
        private long vip_expire_time;
        // third-party (WeChat) logins bound to the account; empty for a phone account
        private List<ThirdLoginInfoEntity> login_list;

        public long getUser_id() {
            return user_id;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getShare_id() {
            return share_id;
        }

        public void setShare_id(String share_id) {
            this.share_id = share_id;
        }

        public int getVip_type() {
            return vip_type;
        }

        public void setVip_type(int vip_type) {
            this.vip_type = vip_type;
        }

        public long getVip_expire_time() {
            return vip_expire_time;
        }

        public void setVip_expire_time(long vip_expire_time) {
            this.vip_expire_time = vip_expire_time;
        }

        /**
         * Null when the stored JSON has no login_list, since Gson leaves missing fields unset.
         */
        public List<ThirdLoginInfoEntity> getLogin_list() {
            return login_list;
        }

        public void setLogin_list(List<ThirdLoginInfoEntity> login_list) {
            this.login_list = login_list;
        }
    }
}
