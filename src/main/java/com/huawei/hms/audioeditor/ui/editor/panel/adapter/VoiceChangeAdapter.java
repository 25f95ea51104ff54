/*
 * Shows voice-change presets as circular icon rows whose background marks the selected preset.
 * setSelectedValue decides which beans are selected by matching their value against a float, then
 * rebinds all rows. Taps on an icon report the row position and bean to the ItemClickListener.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.bean.VoiceChangeBean;
import com.huawei.hms.audioeditor.ui.common.listener.ItemClickListener;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 变声适配器
 */
public class VoiceChangeAdapter extends RecyclerView.Adapter {

    private List<VoiceChangeBean> beans;

    private ItemClickListener<VoiceChangeBean> listener;

    private Context context;

    public VoiceChangeAdapter(Context context, float selectedValue, List<VoiceChangeBean> beans,
                              ItemClickListener<VoiceChangeBean> listener) {
        this.context = context;
        this.beans = beans;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns VoiceTypeViewHolder; the selected
        // flag chooses the checked or plain circle background.
        VoiceTypeViewHolder viewHolder = (VoiceTypeViewHolder) holder;
        viewHolder.mCommonStyleTv.setText(beans.get(position).getName());
        if (beans.get(position).isSelected()) {
            viewHolder.mCommonIconIv.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.audio_panel_list_item_cilcle_checked_style));
        } else {
            viewHolder.mCommonIconIv.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.audio_panel_list_item_cilcle_style));
        }
        viewHolder.mCommonIconIv.setImageDrawable(ContextCompat.getDrawable(context, beans.get(position).getIconResId()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.audio_adapter_voice_change_item, parent, false);
        return new VoiceTypeViewHolder(view);
    }

    /**
     * Replaces the contents in place: clears the held list, creating one first if none exists,
     * then adds every given item. Rows are not rebound here, so they refresh only on a later
     * notify such as the one in setSelectedValue.
     */
    public void setItems(List<VoiceChangeBean> items) {
        if (beans == null) {
            beans = new ArrayList<>();
        }
        beans.clear();
        beans.addAll(items);
    }

    public void setSelectedValue(float selectedValue) {
        for (int i = 0; i < beans.size(); i++) {
            // Float values are compared with a 1e-7 tolerance rather than ==; with values 0.5, 1.0
            // and 1.5 and a selectedValue of 1.0, only the second is selected and the others are
            // cleared. Every bean whose value matches is selected.
            if (Math.abs(beans.get(i).getValue() - selectedValue) < 0.0000001f) {
                beans.get(i).setSelected(true);
            } else {
                beans.get(i).setSelected(false);
            }
        }
        // Every row is rebound so each background reflects the new selection.
        notifyDataSetChanged();
    }


    class VoiceTypeViewHolder extends RecyclerView.ViewHolder {

        TextView mCommonStyleTv;
        ImageView mCommonIconIv;

        public VoiceTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            mCommonStyleTv = itemView.findViewById(R.id.tv_style);
            mCommonIconIv = itemView.findViewById(R.id.iv_icon);
            initEvent();
        }

        private void onItemClick(View view) {
            // getAdapterPosition returns -1 for an unbound holder, so the lower bound is checked
            // before beans is indexed.
            if (listener != null && beans.size() > getAdapterPosition() && getAdapterPosition() >= 0) {
                listener.onItemClicked(getAdapterPosition(), beans.get(getAdapterPosition()));
            }
        }

        private void initEvent() {
            mCommonIconIv.setOnClickListener(new OnClickRepeatedListener(this::onItemClick, 500L));
        }
    }
}
