package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.zaltabex.module_user.activity.userinfo.UserInfoActivity
import com.zaltabex.module_user.activity.vip.OpenVipActivity

/**
 * Routes of the group "usermodule".
 */
class `ARouter$$Group$$usermodule` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
    atlas["/usermodule/route/USER_INFO_ACTIVITY"] = RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity::class.java, "/usermodule/route/USER_INFO_ACTIVITY", "usermodule", null, -1, Int.MIN_VALUE)
    atlas["/usermodule/route/USER_OPEN_VIP_ACTIVITY"] = RouteMeta.build(RouteType.ACTIVITY, OpenVipActivity::class.java, "/usermodule/route/USER_OPEN_VIP_ACTIVITY", "usermodule", null, -1, Int.MIN_VALUE)
  }
}
