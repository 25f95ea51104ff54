package com.zaltabex.libbasecoreui.viewmodel

/**
 * View model of the BaseViewModelActivity2 / BaseViewModelFragment2 screens.
 */
open class BaseViewModel2 : BaseViewModel()
