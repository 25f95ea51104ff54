/*
 * Handles clicks for every InstrumentAdapter row, telling the tick box and the use button apart by
 * view id and finding the row's bean through the position tag set at bind time.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.ui.R;

class InstrumentClickListener implements View.OnClickListener{
    final InstrumentAdapter adapter;

    InstrumentClickListener(InstrumentAdapter adapter){
        this.adapter = adapter;
    }
    @Override


    public void onClick(View v) {
        if (v != null) {
            // Unboxes the Integer tag set in onBindViewHolder; the size check guards against a
            // list that has shrunk since binding.
            int position = (int) v.getTag();
            if (adapter.beans != null && adapter.beans.size() > position) {
                SeparationBean bean = adapter.beans.get(position);
                if (v.getId() == R.id.instrument_name_select) {
                    CheckedTextView textView = (CheckedTextView) v;
                    boolean check = !textView.isChecked();
                    textView.setChecked(check);
                    bean.setChecked(check);
                    // Only beans in status 0 or 3, the selectable ones, count: with statuses [0
                    // checked, 2 checked], hasCheck is true only because of the first.
                    boolean hasCheck = false;
                    for (SeparationBean rowBean : adapter.beans) {
                        if ((rowBean.getStatus() == 0 || rowBean.getStatus() == 3) && rowBean.isChecked()) {
                            hasCheck = true;
                            break;
                        }
                    }
                    if (adapter.listener != null) {
                        adapter.listener.onSelectionChanged(hasCheck);
                        // The bean's instrument value is reported here, not the desc shown as the
                        // row's label.
                        adapter.listener.onInstrumentChecked(bean.getInstrument(), check);
                    }
                } else if (v.getId() == R.id.use) {
                    if (adapter.listener != null) {
                        adapter.listener.onUseClicked(bean);
                    }
                }
            }
        }
    }
}
