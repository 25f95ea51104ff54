/*
 * Empty view model for the host module, inheriting everything from BaseViewModel2.
 */
package com.zaltabex.module_host.model

import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2

class MainModel : BaseViewModel2(){
}
