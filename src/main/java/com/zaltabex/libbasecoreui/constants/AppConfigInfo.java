package com.zaltabex.libbasecoreui.constants;

/**
 * The app's payment configuration. The WeChat keys are not configured ("xxxx"), so WeChat pay
 * stays hidden unless the switch server turns it on.
 */
public class AppConfigInfo {
    /**
     * Channel codes are text, so compare them with equals, not as numbers.
     */
    public static final String PAY_CHANNEL_WECHAT = "1";
    public static final String PAY_CHANNEL_ZFB = "2";
    public static final String WECHAT_APP_ID = "xxxxxxxxxxxxxxxx";
    public static final String WECHAT_APP_SECRET = "xxxxxxxxxxxxxxxx";
}
