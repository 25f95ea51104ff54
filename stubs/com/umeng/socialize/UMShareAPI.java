// Stand-in for Umeng's share/sign-in SDK (com.umeng.socialize.UMShareAPI): no third-party sign-in here, so there is no reply to forward.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    /**
     * The context is ignored and one shared instance is returned; Umeng's get uses the context to
     * set up the SDK.
     */
    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
