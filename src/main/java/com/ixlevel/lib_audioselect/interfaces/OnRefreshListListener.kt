/*
 * Refresh callback; AudioSelectUtils.callBackRefreshList calls refreshData on every registered
 * instance.
 */
package com.ixlevel.lib_audioselect.interfaces

interface OnRefreshListListener {
    fun refreshData()
}
