package com.ixlevel.lib_audioselect.interfaces

/**
 * 选择结果回调
 */
interface OnSelectResultListener<T> {
    /**
     * 选择结果回调
     */
    fun onResult(data:T)
}
