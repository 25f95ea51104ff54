/*
 * Click listener set on a sound-effects row's icon image, constructed with that row's holder.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.view.View;

class IconClickListener implements View.OnClickListener {
    IconClickListener(AddSoundEffectsAdapter.ViewHolder viewHolder){

    }
    @Override
    public void onClick(View v) {

    }
}
