package com.zaltabex.lib_data.entity;

/**
 * A third-party login (e.g. WeChat) bound to the user's account.
 */
public class ThirdLoginInfoEntity {
    /**
     * Gson fills this by field name, so the name must match the JSON key.
     */
    private String login_type;

    public String getLogin_type() {
        return login_type;
    }
}
