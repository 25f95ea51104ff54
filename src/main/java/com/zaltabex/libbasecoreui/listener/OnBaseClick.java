package com.zaltabex.libbasecoreui.listener;

/**
 * Callback carrying one picked value.
 */
public interface OnBaseClick<T> {
    /**
     * Called once per pick with the chosen value.
     */
    void onClick(T data);
}
