/*
 * Abstract RecyclerView adapter for sound-field style rows: each holder finds its label and icon
 * and routes icon taps, through OnClickRepeatedListener, to the item listener with the row's
 * position and SoundFieldBean.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.bean.SoundFieldBean;
import com.huawei.hms.audioeditor.ui.common.listener.ItemClickListener;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;

import java.util.List;

/**
 * 声场通用样式适配器
 */
public abstract class SoundFieldCommonStyleAdapter
        extends RecyclerView.Adapter<SoundFieldCommonStyleAdapter.SoundFieldCommonStyleViewHolder> {
    private List<SoundFieldBean> items;

    private ItemClickListener<SoundFieldBean> listener;

    class SoundFieldCommonStyleViewHolder extends RecyclerView.ViewHolder {

        TextView mCommonStyleTv;
        ImageView mCommonIconIv;

        public SoundFieldCommonStyleViewHolder(@NonNull View itemView) {
            super(itemView);
            mCommonStyleTv = itemView.findViewById(R.id.tv_style);
            mCommonIconIv = itemView.findViewById(R.id.iv_icon);
            // The listener is attached in the constructor, once per holder, so a recycled holder
            // keeps it across binds.
            mCommonIconIv.setOnClickListener(new OnClickRepeatedListener(view -> onItemClick(view), 500L));
        }

        /**
         * 项目单击
         *
         * @param view 被点击的视图
         */
        private void onItemClick(View view) {
            // Guards against NO_POSITION (-1), returned for an unbound holder, and against a
            // position past the end of items.
            if (listener != null && items.size() > getAdapterPosition() && getAdapterPosition() >= 0) {
                listener.onItemClicked(getAdapterPosition(), items.get(getAdapterPosition()));
            }
        }
    }
}
