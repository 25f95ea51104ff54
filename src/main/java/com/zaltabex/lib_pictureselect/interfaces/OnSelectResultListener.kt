/*
 * A single-method interface, so Kotlin callers can pass a lambda.
 */
package com.zaltabex.lib_pictureselect.interfaces

/**
 * 选择结果回调
 */
fun interface OnSelectResultListener<T> {
    fun onResult(data: T)
}
