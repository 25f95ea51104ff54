package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.zaltabex.module_user.activity.login.LoginActivity
import com.zaltabex.module_user.activity.userinfo.DeleteAccountActivity
import com.zaltabex.module_user.activity.userinfo.UserInfoActivity
import com.zaltabex.module_user.activity.vip.OpenVipActivity
import com.zaltabex.module_user.provider.UserModuleProvider

/**
 * Routes of the group "usermodule".
 */
class `ARouter$$Group$$usermodule` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
    atlas["/usermodule/route/USER_INFO_ACTIVITY"] = RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity::class.java, "/usermodule/route/USER_INFO_ACTIVITY", "usermodule", null, -1, Int.MIN_VALUE)
    atlas["/usermodule/route/USER_LOGIN"] = RouteMeta.build(RouteType.ACTIVITY, LoginActivity::class.java, "/usermodule/route/USER_LOGIN", "usermodule", null, -1, Int.MIN_VALUE)
    atlas["/usermodule/route/USER_DELETE_ACCOUNT"] = RouteMeta.build(RouteType.ACTIVITY, DeleteAccountActivity::class.java, "/usermodule/route/USER_DELETE_ACCOUNT", "usermodule", null, -1, Int.MIN_VALUE)
    atlas["/usermodule/route/PROVIDER_USER_MODULE"] = RouteMeta.build(RouteType.PROVIDER, UserModuleProvider::class.java, "/usermodule/route/PROVIDER_USER_MODULE", "usermodule", null, -1, Int.MIN_VALUE)
    atlas["/usermodule/route/USER_OPEN_VIP_ACTIVITY"] = RouteMeta.build(RouteType.ACTIVITY, OpenVipActivity::class.java, "/usermodule/route/USER_OPEN_VIP_ACTIVITY", "usermodule", null, -1, Int.MIN_VALUE)
  }
}
