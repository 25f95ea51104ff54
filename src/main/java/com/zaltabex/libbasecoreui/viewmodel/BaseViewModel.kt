package com.zaltabex.libbasecoreui.viewmodel

/**
 * The base library's view model: loading, toast, finish and status data, as lib_audioselect's
 * BaseViewModel has them.
 */
open class BaseViewModel : com.ixlevel.lib_audioselect.base.BaseViewModel()
