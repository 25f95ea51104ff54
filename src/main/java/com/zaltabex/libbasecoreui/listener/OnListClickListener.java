package com.zaltabex.libbasecoreui.listener;

/**
 * The base library's name for lib_audioselect's list-row callback.
 */
public interface OnListClickListener<T> extends com.ixlevel.lib_audioselect.interfaces.OnListClickListener<T> {
}
