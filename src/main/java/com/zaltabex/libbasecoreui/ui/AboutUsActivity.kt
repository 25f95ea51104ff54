/*
 * Sets the title, then fills in the name from the app label in the manifest and the version line
 * from the installed package's version name.
 */
package com.zaltabex.libbasecoreui.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zaltabex.libbasecoreui.R

/**
 * The about screen: the app's name and version.
 */
class AboutUsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        title = "关于我们"
        findViewById<TextView>(R.id.tvAppName)!!.text = applicationInfo.loadLabel(packageManager)
        findViewById<TextView>(R.id.tvVersion)!!.text =
            "版本 " + packageManager.getPackageInfo(packageName, 0).versionName
    }
}
