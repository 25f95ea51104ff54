/*
 * Abstract RecyclerView adapter whose row holder looks up four views of a sound-effect row and
 * wires the downloading and icon images to separate click listeners, each given the holder that
 * owns it.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.R;

/**
 * 新增音效适配器
 *
 */
public abstract class AddSoundEffectsAdapter extends RecyclerView.Adapter<AddSoundEffectsAdapter.ViewHolder> {


    /**
     * Views are looked up once per inflated row; the click wiring runs last so both image views
     * are already resolved when the listeners attach.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvName;
        TextView mTvTime;
        ImageView mIvIcon;
        ImageView mIvDownloading;

        ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mIvIcon = itemView.findViewById(R.id.iv_icon);
            mIvDownloading = itemView.findViewById(R.id.iv_downloading);
            initEvent();
        }

        private void initEvent() {
            mIvDownloading.setOnClickListener(new DownloadClickListener(this));
            mIvIcon.setOnClickListener(new IconClickListener(this));
        }
    }
}
