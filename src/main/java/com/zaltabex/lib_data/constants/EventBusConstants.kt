/*
 * Subscribers tell events apart by switching on EventEntity.code, so each value here must stay
 * distinct; they run from 1001 to 1008 with no gaps.
 */
package com.zaltabex.lib_data.constants

/**
 * EventBus codes carried by EventEntity.
 */
object EventBusConstants {
    const val JUMP_TO_HOME_PAGE = 1001
    const val REGISTER_SUCCESS = 1002
    const val LOGIN_SUCCESS = 1003
    const val LOGIN_OUT = 1004
    const val DELETE_USER = 1005
    const val UPDATE_USER_INFO = 1006
    const val PAY_SUCCESS = 1007
    const val PAY_ERROR = 1008
}
