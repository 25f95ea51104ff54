/*
 * Click listener set on a sound-effects row's downloading image, constructed with that row's
 * holder.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.view.View;

class DownloadClickListener implements View.OnClickListener {
    DownloadClickListener(AddSoundEffectsAdapter.ViewHolder viewHolder){

    }
    @Override
    public void onClick(View v) {

    }
}
