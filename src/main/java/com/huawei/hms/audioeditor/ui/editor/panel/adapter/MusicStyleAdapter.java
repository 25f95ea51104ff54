/*
 * Abstract RecyclerView adapter for music-style rows whose holder turns a tap on the icon, passed
 * through OnClickRepeatedListener, into an item listener call carrying the row's position and its
 * element from items.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.listener.ItemClickListener;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;

import java.util.List;

public abstract class MusicStyleAdapter extends RecyclerView.Adapter<MusicStyleAdapter.MusicStyleViewHolder> {
    private List<Object> items;
    private ItemClickListener<Object> listener;

    class MusicStyleViewHolder extends RecyclerView.ViewHolder {

        ImageView mCommonIconIv;
        TextView mCommonStyleTv;

        public MusicStyleViewHolder(@NonNull View itemView) {
            super(itemView);
            mCommonIconIv = itemView.findViewById(R.id.iv_icon);
            mCommonStyleTv = itemView.findViewById(R.id.tv_style);
            initEvent();
        }

        private void onItemClick(View view) {
            // Both bounds are needed: getAdapterPosition gives NO_POSITION (-1) for a holder not
            // bound to an item, and the upper check keeps the index inside items before get is
            // called.
            if (listener != null && items.size() > getAdapterPosition() && getAdapterPosition() >= 0) {
                listener.onItemClicked(getAdapterPosition(), items.get(getAdapterPosition()));
            }
        }

        private void initEvent() {
            mCommonIconIv.setOnClickListener(new OnClickRepeatedListener(this::onItemClick, 500L));
        }
    }
}
