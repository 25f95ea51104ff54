/*
 * Abstract RecyclerView adapter for environment-type rows; each row holder wires its icon so that
 * a click passes through OnClickRepeatedListener and is then reported to the shared item listener
 * with the row's position and item.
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

public abstract class EnvironmentTypeAdapter extends RecyclerView.Adapter<EnvironmentTypeAdapter.VoiceTypeViewHolder> {
    private List<Object> items;
    private ItemClickListener<Object> listener;

    class VoiceTypeViewHolder extends RecyclerView.ViewHolder {

        TextView mCommonStyleTv;
        ImageView mCommonIconIv;

        public VoiceTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            mCommonStyleTv = itemView.findViewById(R.id.tv_style);
            mCommonIconIv = itemView.findViewById(R.id.iv_icon);
            initEvent();
        }

        /**
         * getAdapterPosition returns NO_POSITION (-1) when the holder is not bound to an adapter
         * item, so both bounds are checked before indexing items; a click then reports position
         * and element together.
         */
        private void onItemClick(View view) {
            if (listener != null && items.size() > getAdapterPosition() && getAdapterPosition() >= 0) {
                listener.onItemClicked(getAdapterPosition(), items.get(getAdapterPosition()));
            }
        }

        private void initEvent() {
            mCommonIconIv.setOnClickListener(new OnClickRepeatedListener(this::onItemClick, 500L));
        }
    }
}
