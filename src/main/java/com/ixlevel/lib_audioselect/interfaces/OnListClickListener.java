/*
 * Callback for a click on a list item, giving its position and data.
 */
package com.ixlevel.lib_audioselect.interfaces;

public interface OnListClickListener<T> {
    void itemClick(int position, T data);
}
