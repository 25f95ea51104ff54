package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.ixlevel.module_audioeditor.provider.AudioEditorProvider
import com.zaltabex.module_user.provider.UserModuleProvider

/**
 * The app's providers, keyed by the interface they are asked for by class.
 */
class `ARouter$$Providers$$app` : IProviderGroup {
  override fun loadInto(providers: MutableMap<String, RouteMeta>) {
    providers["com.zaltabex.lib_provider.IAudioEditorProvider"] = RouteMeta.build(RouteType.PROVIDER,
        AudioEditorProvider::class.java, "/audioeditor/route/PROVIDER_AUDIO_EDITOR", "audioeditor", null, -1, Int.MIN_VALUE)
    providers["com.zaltabex.lib_provider.IUserModuleProvider"] = RouteMeta.build(RouteType.PROVIDER,
        UserModuleProvider::class.java, "/usermodule/route/PROVIDER_USER_MODULE", "usermodule", null, -1, Int.MIN_VALUE)
  }
}
