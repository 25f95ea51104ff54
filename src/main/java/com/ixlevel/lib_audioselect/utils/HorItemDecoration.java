/*
 * Adds horizontal gaps between the items of a RecyclerView row. The first and last items get outer
 * margins, the others get only spacing on their right, and top and bottom are always zero.
 */
package com.ixlevel.lib_audioselect.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

public class HorItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int leftMargin;
    private int rightMargin;

    public HorItemDecoration(int spacing) {
        super();
        this.spacing = spacing;
        // Both margins default to 14 dp converted to pixels, while spacing is used exactly as
        // given.
        leftMargin = ConvertUtils.dp2px(14);
        rightMargin = ConvertUtils.dp2px(14);
    }

    public HorItemDecoration(int spacing, int leftMargin, int rightMargin) {
        super();
        this.spacing = spacing;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // With 3 items, spacing 10 and margins 14, position 0 gets left 14 and right 10, position
        // 1 gets 0 and 10, and position 2 gets 14 and 14. A single item takes this branch, so its
        // right offset is spacing, not rightMargin.
        if (itemPosition == 0) {
            outRect.left = leftMargin;
            outRect.right = spacing;
            outRect.top = 0;
            outRect.bottom = 0;
        } else if (itemPosition == parent.getAdapter().getItemCount() - 1) {
            outRect.left = leftMargin;
            outRect.right = rightMargin;
            outRect.top = 0;
            outRect.bottom = 0;
        } else {
            outRect.left = 0;
            outRect.right = spacing;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }

}
