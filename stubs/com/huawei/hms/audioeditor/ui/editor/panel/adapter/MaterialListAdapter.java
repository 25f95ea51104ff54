// Stand-in for the Huawei audio-editor UI kit's MaterialListAdapter (not served): only the click entry
// MaterialItemClickListener calls; nothing in this tree builds material rows, so a click does nothing.
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.ui.common.adapter.comment.RViewHolder;

public class MaterialListAdapter {
    static void onMaterialItemClick(MaterialListAdapter adapter, MaterialsCutContent content, int position,
                                    int index, RViewHolder holder, FrameLayout layout, ProgressBar bar,
                                    ImageView imageView, View view) {
    }
}
