package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.zaltabex.module_host.activity.MainSettingActivity

/**
 * Routes of the group "route".
 */
class `ARouter$$Group$$route` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
    atlas["/route/common/COMMON_MAIN_SETTING"] = RouteMeta.build(RouteType.ACTIVITY, MainSettingActivity::class.java, "/route/common/COMMON_MAIN_SETTING", "route", null, -1, Int.MIN_VALUE)
  }
}
