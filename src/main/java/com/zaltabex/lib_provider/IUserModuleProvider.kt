package com.zaltabex.lib_provider

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The user module's service, served by module_user through ARouter.
 */
interface IUserModuleProvider : IProvider {
    /**
     * Reached through ProviderManager, which may yield null here.
     */
    fun updateUserInfoByToken()
}
