/*
 * Lists separation results, one row per SeparationBean, and lets the user tick rows or press a use
 * button. Binding picks which part of the row to show from the bean's status and stamps each
 * clickable view with its position as a tag. A single InstrumentClickListener shared by all rows
 * reads that tag back to find the bean and calls OnInstrumentActionListener. The bean list and
 * listener are package-visible so that shared listener can reach them.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.ui.R;

import java.util.List;

/***
 * 单个乐器Adapter
 */
public class InstrumentAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list itself, not a copy, so check state written into the beans is seen by
     * whoever built the adapter; a null list yields zero rows.
     */
    List<SeparationBean> beans;
    /**
     * One instance serves every row; it tells rows apart by the position tag and the view id.
     */
    private View.OnClickListener clickListener = new InstrumentClickListener(this);
    OnInstrumentActionListener listener;

    public InstrumentAdapter(List<SeparationBean> beans, OnInstrumentActionListener listener) {
        this.beans = beans;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates Holder.
        Holder realholder = (Holder) holder;
        if (beans != null && beans.size() > position) {
            SeparationBean bean = beans.get(position);
            String name = bean.getDesc();
            realholder.instrumentNameSelect.setText(name);
            realholder.instrumentName.setText(name);
            int status = bean.getStatus();
            // Status 0 or 3 shows the selectable part, with 3 also showing the failure label; any
            // other status shows the status part, where 2 shows the use button and the rest show
            // the status text. For example status 1 hides llSelect and use and shows status.
            if (status == 0 || status == 3) {
                realholder.llSelect.setVisibility(View.VISIBLE);
                realholder.llStatus.setVisibility(View.GONE);
                if (status == 0) {
                    realholder.extractingFail.setVisibility(View.GONE);
                } else {
                    realholder.extractingFail.setVisibility(View.VISIBLE);
                }
            } else {
                realholder.llSelect.setVisibility(View.GONE);
                realholder.llStatus.setVisibility(View.VISIBLE);
                if (status == 2) {
                    realholder.use.setVisibility(View.VISIBLE);
                    realholder.status.setVisibility(View.GONE);
                } else {
                    realholder.use.setVisibility(View.GONE);
                    realholder.status.setVisibility(View.VISIBLE);
                }
            }

            // Checked state is restored from the bean on every bind, since recycled views keep the
            // previous row's state; the tags are what InstrumentClickListener uses to map a click
            // back to beans.
            realholder.instrumentNameSelect.setChecked(bean.isChecked());
            realholder.instrumentNameSelect.setTag(position);
            realholder.instrumentNameSelect.setOnClickListener(clickListener);
            realholder.use.setTag(position);
            realholder.use.setOnClickListener(clickListener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_adapter_instrument_item, parent,
                false);
        return new Holder(view);
    }

    static class Holder extends RecyclerView.ViewHolder {
        public LinearLayout llStatus;

        public TextView instrumentName;
        public TextView use;
        public TextView status;
        public LinearLayout llSelect;
        public CheckedTextView instrumentNameSelect;
        public TextView extractingFail;


        public Holder(@NonNull View itemView) {
            super(itemView);
            llStatus = itemView.findViewById(R.id.ll_status);
            instrumentName = itemView.findViewById(R.id.instrument_name);
            use = itemView.findViewById(R.id.use);
            status = itemView.findViewById(R.id.status);
            llSelect = itemView.findViewById(R.id.ll_select);
            instrumentNameSelect = itemView.findViewById(R.id.instrument_name_select);
            extractingFail = itemView.findViewById(R.id.extracting_fail);
        }
    }

    /**
     * Callbacks fired from InstrumentClickListener: on a tick, onSelectionChanged is called before
     * onInstrumentChecked.
     */
    public interface OnInstrumentActionListener {
        /***
         * @param instrument 哪个乐器选择发生改变
         * @param isChecked 是否被选中
         */
        void onInstrumentChecked(String instrument, boolean isChecked);

        /**
         * 是否有选择乐器
         * @param hasChecked 是否有选中
         */
        void onSelectionChanged(boolean hasChecked);

        /**
         * 乐器使用事件
         * @param bean 乐器的bean对象
         */
        void onUseClicked(SeparationBean bean);
    }
}
