package com.zaltabex.libbasecoreui.baseswitch

/**
 * The switch server's answers for this product, fixed: payment on, ads on, WeChat pay type 0.
 */
object SwitchKeyUtils {
    /**
     * Constant answers: callers never see payment or ads switched off.
     */
    @JvmStatic
    fun getPayStatus(): Boolean = true

    @JvmStatic
    fun getAdStatus(): Boolean = true

    @JvmStatic
    fun getWechatPayType(): Int = 0
}
