/*
 * Holds two rows and no state. The user agreement row opens PrivacyWebActivity with USER_PROTOCOL,
 * and the privacy row opens it with PRIVACY_PROTOCOL, so all content comes from the page that
 * activity loads for each type.
 */
package com.zaltabex.libbasecoreui.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zaltabex.libbasecoreui.R
import com.zaltabex.libbasecoreui.utils.PrivacyConstantsUtils.ProtocolType

/**
 * Route /PermissionCenter/route/PRIVACY_SETTING_ACTIVITY: the user agreement and the privacy policy.
 */
class PrivacySettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_setting)
        title = "用户协议与隐私政策"
        findViewById<View>(R.id.stUserAgreement)!!.setOnClickListener {
            PrivacyWebActivity.start(this, ProtocolType.USER_PROTOCOL)
        }
        findViewById<View>(R.id.stPrivacyPolicy)!!.setOnClickListener {
            PrivacyWebActivity.start(this, ProtocolType.PRIVACY_PROTOCOL)
        }
    }
}
