/*
 * Binds one material row's click to MaterialListAdapter.onMaterialItemClick, capturing at
 * construction the adapter, content, position, index, holder and the row's frame, progress bar and
 * image, then appending the clicked view when a click arrives.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.ui.common.adapter.comment.RViewHolder;

public final class MaterialItemClickListener implements View.OnClickListener {
    public final MaterialListAdapter adapter;
    public final MaterialsCutContent content;
    public final int position;
    public final int index;
    public final RViewHolder holder;
    public final FrameLayout layout;
    public final ProgressBar bar;
    public final ImageView imageView;

    public MaterialItemClickListener(MaterialListAdapter adapter, MaterialsCutContent content, 
    int position, int index, RViewHolder holder, FrameLayout layout, ProgressBar bar, ImageView imageView
    ) {
        this.adapter = adapter;
        this.content = content;
        this.position = position;
        this.index = index;
        this.holder = holder;
        this.layout=layout;
        this.bar=bar;
        this.imageView=imageView;
    }

    @Override
    public final void onClick(View view) {
        // All captured values are final and fixed when the listener is made, so a listener built
        // for one bind keeps passing that bind's position and views.
        MaterialListAdapter.onMaterialItemClick(this.adapter, this.content, this.position, this.index, this.holder, this.layout, this.bar, this.imageView, view);
    }

}
