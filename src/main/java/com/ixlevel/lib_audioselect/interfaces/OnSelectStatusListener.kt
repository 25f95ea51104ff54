/*
 * Single-method callback; AudioSelectUtils keeps one nullable instance of it.
 */
package com.ixlevel.lib_audioselect.interfaces

interface OnSelectStatusListener {
    /**刷新底部数据*/
    fun refreshBottomData()
}
