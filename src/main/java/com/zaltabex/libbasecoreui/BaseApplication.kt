/*
 * Process entry point. onCreate records the instance for the static getApplication and sets up
 * ARouter. It then hands the application to the storage, database, cache and wave-data helpers, in
 * that order.
 */
package com.zaltabex.libbasecoreui

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.ixlevel.lib_audioselect.database.AudioMediaDataBase
import com.ixlevel.lib_audioselect.utils.CacheUtils
import com.ixlevel.module_audioeditor.database.AudioEditorDataBase
import com.ixlevel.module_audioeditor.util.StorageUtils
import com.zenvatro.lib_audio_track.utils.AudioWaveDataUtils

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first; calling getApplication before onCreate has run throws, because the field is
        // lateinit.
        application = this
        initRouter()
        StorageUtils.init(this)
        AudioEditorDataBase.init(this)
        AudioMediaDataBase.init(this)
        CacheUtils.init(this)
        AudioWaveDataUtils.getInstance().setApplication(this)
    }

    /**
     * No route survives as an annotation here, so ARouter is handed the app's route tables
     * (com.alibaba.android.arouter.routes) through its own cache before init, in place of a dex scan.
     */
    private fun initRouter() {
        val info = packageManager.getPackageInfo(packageName, 0)
        // commit writes synchronously, so the route set and the current version name and code are
        // stored before ARouter.init runs.
        getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", ROUTE_CLASSES.map { "com.alibaba.android.arouter.routes.$it" }.toSet())
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
        ARouter.init(this)
    }

    companion object {
        /**
         * The escaped dollar signs make each entry a literal class name such as
         * ARouter$$Root$$app, which initRouter prefixes with the routes package.
         */
        private val ROUTE_CLASSES = listOf(
            "ARouter\$\$Root\$\$arouterapi", "ARouter\$\$Providers\$\$arouterapi",
            "ARouter\$\$Root\$\$app", "ARouter\$\$Providers\$\$app"
        )
        private lateinit var application: Application

        @JvmStatic
        fun getApplication(): Application = application
    }
}
