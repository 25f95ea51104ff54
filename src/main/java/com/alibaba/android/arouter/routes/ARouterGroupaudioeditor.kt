package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.ixlevel.module_audioeditor.activity.*
import com.ixlevel.module_audioeditor.provider.AudioEditorProvider

/**
 * Routes of the group "audioeditor".
 */
class `ARouter$$Group$$audioeditor` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
    atlas["/audioeditor/route/PROVIDER_AUDIO_EDITOR"] = RouteMeta.build(RouteType.PROVIDER, AudioEditorProvider::class.java, "/audioeditor/route/PROVIDER_AUDIO_EDITOR", "audioeditor", null, -1, Int.MIN_VALUE)
    atlas["/audioeditor/route/ACTIVITY_EXPORT_AUDIO"] = RouteMeta.build(RouteType.ACTIVITY, ExportActivity::class.java, "/audioeditor/route/ACTIVITY_EXPORT_AUDIO", "audioeditor", null, -1, Int.MIN_VALUE)
    atlas["/audioeditor/route/ACTIVITY_MY_WORKS"] = RouteMeta.build(RouteType.ACTIVITY, MyWorksActivity::class.java, "/audioeditor/route/ACTIVITY_MY_WORKS", "audioeditor", null, -1, Int.MIN_VALUE)
    atlas["/audioeditor/route/ACTIVITY_EXTRACT_AUDIO"] = RouteMeta.build(RouteType.ACTIVITY, ExtractAudioActivity::class.java, "/audioeditor/route/ACTIVITY_EXTRACT_AUDIO", "audioeditor", null, -1, Int.MIN_VALUE)
    atlas["/audioeditor/route/ACTIVITY_AUDIO_MERGE"] = RouteMeta.build(RouteType.ACTIVITY, MergeAudioActivity::class.java, "/audioeditor/route/ACTIVITY_AUDIO_MERGE", "audioeditor", null, -1, Int.MIN_VALUE)
    atlas["/audioeditor/route/ACTIVITY_AUDIO_MIX"] = RouteMeta.build(RouteType.ACTIVITY, MixAudioActivity::class.java, "/audioeditor/route/ACTIVITY_AUDIO_MIX", "audioeditor", null, -1, Int.MIN_VALUE)
    atlas["/audioeditor/route/ACTIVITY_AUDIO_VOCAL_SPLIT"] = RouteMeta.build(RouteType.ACTIVITY, VocalSeparationActivity::class.java, "/audioeditor/route/ACTIVITY_AUDIO_VOCAL_SPLIT", "audioeditor", null, -1, Int.MIN_VALUE)
    atlas["/audioeditor/route/ACTIVITY_AUDIO_CHANGE_SPEED"] = RouteMeta.build(RouteType.ACTIVITY, AudioEditSpeedActivity::class.java, "/audioeditor/route/ACTIVITY_AUDIO_CHANGE_SPEED", "audioeditor", null, -1, Int.MIN_VALUE)
    atlas["/audioeditor/route/ACTIVITY_AUDIO_INVERTED"] = RouteMeta.build(RouteType.ACTIVITY, AudioInvertedActivity::class.java, "/audioeditor/route/ACTIVITY_AUDIO_INVERTED", "audioeditor", null, -1, Int.MIN_VALUE)
    atlas["/audioeditor/route/ACTIVITY_AUDIO_RENDER"] = RouteMeta.build(RouteType.ACTIVITY, AudioRenderActivity::class.java, "/audioeditor/route/ACTIVITY_AUDIO_RENDER", "audioeditor", null, -1, Int.MIN_VALUE)
  }
}
