/*
 * Shows noise-reduction choices as icon rows, drawing each row's label, icon and a checked or
 * plain rounded background from its NoiseReductionBean. Taps on an icon reach the
 * ItemClickListener with the row position and bean. Selection changes come back through
 * toggleSelection, which rewrites the first two beans and rebinds every row.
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
import com.huawei.hms.audioeditor.ui.bean.NoiseReductionBean;
import com.huawei.hms.audioeditor.ui.common.listener.ItemClickListener;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 降噪适配器
 */
public class ReduceNoiseAdapter extends RecyclerView.Adapter {
    private List<NoiseReductionBean> beans;

    private ItemClickListener<NoiseReductionBean> listener;

    /**
     * Used both to inflate rows and to resolve every drawable set during binding.
     */
    private Context context;

    public ReduceNoiseAdapter(Context context, List<NoiseReductionBean> beans,
                              ItemClickListener<NoiseReductionBean> listener) {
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
        // The cast holds because onCreateViewHolder only returns ReduceNoiseViewHolder; the
        // background reflects the selected flag and the foreground image comes from the bean's
        // icon resource id.
        ReduceNoiseAdapter.ReduceNoiseViewHolder viewHolder = (ReduceNoiseAdapter.ReduceNoiseViewHolder) holder;
        viewHolder.mCommonStyleTv.setText(beans.get(position).getName());
        if (beans.get(position).isSelected()) {
            viewHolder.mCommonIconIv.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.audio_panel_list_item_corner_checked_style));
        } else {
            viewHolder.mCommonIconIv.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.audio_panel_list_item_corner_style));
        }
        viewHolder.mCommonIconIv.setImageDrawable(ContextCompat.getDrawable(context, beans.get(position).getIconResId()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.adapter_sound_field_common_style_item, parent, false);
        return new ReduceNoiseViewHolder(view);
    }

    /**
     * 初始化项
     *
     * @param items 项
     */
    public void initItems(List<NoiseReductionBean> items) {
        // Fills the list only while it is empty: a first call with two items adds both, and any
        // later call adds nothing. No change notification is sent here.
        if (beans == null) {
            beans = new ArrayList<>();
        }
        if (beans.isEmpty()) {
            beans.addAll(items);
        }
    }

    /**
     * 切换选择
     *
     * @param isChecked 第二项是否选中，第一项取相反状态
     */
    public void toggleSelection(boolean isChecked) {
        // Needs at least two beans, otherwise nothing changes. The first two are kept opposite, so
        // isChecked true selects item 1 and clears item 0; later items keep their state. The whole
        // list is then rebound.
        if (beans.size() > 1) {
            beans.get(0).setSelected(!isChecked);
            beans.get(1).setSelected(isChecked);
            notifyDataSetChanged();
        }
    }


    class ReduceNoiseViewHolder extends RecyclerView.ViewHolder {

        ImageView mCommonIconIv;
        TextView mCommonStyleTv;

        public ReduceNoiseViewHolder(@NonNull View itemView) {
            super(itemView);
            mCommonIconIv = itemView.findViewById(R.id.iv_icon);
            mCommonStyleTv = itemView.findViewById(R.id.tv_style);
            initClickEvent();
        }

        private void onItemClick(View view) {
            // getAdapterPosition is -1 when the holder is not bound, hence the lower bound before
            // indexing beans.
            if (listener != null && beans.size() > getAdapterPosition() && getAdapterPosition() >= 0) {
                listener.onItemClicked(getAdapterPosition(), beans.get(getAdapterPosition()));
            }
        }

        private void initClickEvent() {
            mCommonIconIv.setOnClickListener(new OnClickRepeatedListener(this::onItemClick, 500L));
        }
    }
}
