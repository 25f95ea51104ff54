package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

/**
 * The app's route groups, keyed by a path's first segment (arouter-compiler's Root table, by hand).
 */
class `ARouter$$Root$$app` : IRouteRoot {
  override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
    routes["home"] = `ARouter$$Group$$home`::class.java
    routes["route"] = `ARouter$$Group$$route`::class.java
    routes["audioeditor"] = `ARouter$$Group$$audioeditor`::class.java
    routes["usermodule"] = `ARouter$$Group$$usermodule`::class.java
    routes["PermissionCenter"] = `ARouter$$Group$$PermissionCenter`::class.java
  }
}
