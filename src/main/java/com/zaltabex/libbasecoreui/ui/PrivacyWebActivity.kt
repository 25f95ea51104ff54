/*
 * start puts a ProtocolType into the intent. onCreate reads it back, titles the screen from it and
 * loads its HTML page from res/raw into the WebView.
 */
package com.zaltabex.libbasecoreui.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.zaltabex.libbasecoreui.R
import com.zaltabex.libbasecoreui.utils.PrivacyConstantsUtils.ProtocolType

/**
 * Shows one agreement: its page shipped in res/raw.
 */
class PrivacyWebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_web)
        // A missing extra, or one of another type, falls back to the user agreement.
        val type = intent.getSerializableExtra(EXTRA_TYPE) as? ProtocolType ?: ProtocolType.USER_PROTOCOL
        title = type.title
        // type.page is a raw resource id; the whole file is read as UTF-8 text and the reader is
        // closed.
        val page = resources.openRawResource(type.page).bufferedReader().use { it.readText() }
        // With a null base URL, relative links in the page resolve against about:blank.
        findViewById<WebView>(R.id.webView)!!.loadDataWithBaseURL(null, page, "text/html", "utf-8", null)
    }

    companion object {
        private const val EXTRA_TYPE = "protocolType"

        @JvmStatic
        fun start(context: Context, type: ProtocolType) {
            context.startActivity(Intent(context, PrivacyWebActivity::class.java).putExtra(EXTRA_TYPE, type))
        }
    }
}
