/*
 * Passes spacing, left margin and right margin unchanged, in the same order, to HorItemDecoration,
 * which does all the spacing work.
 */
package com.zaltabex.lib_pictureselect.utils;

import com.ixlevel.lib_audioselect.utils.HorItemDecoration;

/**
 * 横向列表间距，与音频选择库的 HorItemDecoration 相同
 */
public class HorizontalItemDecoration extends HorItemDecoration {
    public HorizontalItemDecoration(int spacing, int leftMargin, int rightMargin) {
        super(spacing, leftMargin, rightMargin);
    }
}
