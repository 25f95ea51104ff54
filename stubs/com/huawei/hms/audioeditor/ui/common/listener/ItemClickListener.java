// Stand-in for the Huawei audio-editor UI kit's ItemClickListener (not served).
package com.huawei.hms.audioeditor.ui.common.listener;

public interface ItemClickListener<T> {
    void onItemClicked(int position, T item);
}
