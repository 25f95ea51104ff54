// Stand-in for the Huawei audio-editor UI kit's RViewHolder (not served): a plain RecyclerView holder.
package com.huawei.hms.audioeditor.ui.common.adapter.comment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RViewHolder extends RecyclerView.ViewHolder {
    public RViewHolder(View itemView) {
        super(itemView);
    }
}
