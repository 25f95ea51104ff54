package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.zaltabex.module_home.HomeFragment

/**
 * Routes of the group "home".
 */
class `ARouter$$Group$$home` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
    atlas["/home/route/HOME_PAGE"] = RouteMeta.build(RouteType.FRAGMENT, HomeFragment::class.java, "/home/route/HOME_PAGE", "home", null, -1, Int.MIN_VALUE)
  }
}
