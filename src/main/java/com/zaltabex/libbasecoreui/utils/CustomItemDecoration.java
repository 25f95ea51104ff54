package com.zaltabex.libbasecoreui.utils;

import android.content.Context;

import com.ixlevel.lib_audioselect.utils.HorItemDecoration;

/**
 * Spacing of a horizontal list: spacing after each item, margin before the first.
 */
public class CustomItemDecoration extends HorItemDecoration {

    /**
     * Argument order differs from the parent: spacing comes first in super, and margin goes to
     * both edges.
     */
    public CustomItemDecoration(Context context, int margin, int spacing) {
        super(spacing, margin, margin);
    }
}
