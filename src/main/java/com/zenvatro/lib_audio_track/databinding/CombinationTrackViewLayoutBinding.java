/*
 * Binds the combination track layout to typed fields for its ConstraintLayout root, the
 * combination track, the horizontal scroller and the RelativeLayout that parents the track.
 * inflate creates the tree detached, adds it to the parent only when asked, and delegates to bind.
 * bind resolves the three children in a fixed order and throws NullPointerException naming the
 * first one absent.
 */
package com.zenvatro.lib_audio_track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvatro.lib_audio_track.R;
import com.zenvatro.lib_audio_track.track.CombinationTrackView;
import com.zenvatro.lib_audio_track.track.CustomHorizontalView;

public final class CombinationTrackViewLayoutBinding implements ViewBinding {
    public final CombinationTrackView combinationTrackView;
    public final CustomHorizontalView customHorizontalView;
    private final ConstraintLayout rootView;
    public final RelativeLayout trackParentView;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CombinationTrackViewLayoutBinding(ConstraintLayout constraintLayout, CombinationTrackView combinationTrackView, CustomHorizontalView customHorizontalView, RelativeLayout relativeLayout) {
        this.rootView = constraintLayout;
        this.combinationTrackView = combinationTrackView;
        this.customHorizontalView = customHorizontalView;
        this.trackParentView = relativeLayout;
    }

    public static CombinationTrackViewLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null viewGroup. Inflating with attach false and then
     * calling addView keeps the parent's layout params while still returning the layout root
     * rather than the parent.
     */
    public static CombinationTrackViewLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.combination_track_view_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static CombinationTrackViewLayoutBinding bind(View view) {
        // The lookups are nested in order: combinationTrackView, then customHorizontalView, then
        // trackParentView. Whichever fails first leaves its id in the id variable for the message
        // below.
        int id = R.id.combinationTrackView;
        CombinationTrackView combinationTrackView = view.findViewById(id);
        if (combinationTrackView != null) {
            id = R.id.customHorizontalView;
            CustomHorizontalView customHorizontalView = view.findViewById(id);
            if (customHorizontalView != null) {
                id = R.id.trackParentView;
                RelativeLayout relativeLayout = view.findViewById(id);
                if (relativeLayout != null) {
                    // The view passed in must itself be the ConstraintLayout root of this layout,
                    // or the cast throws.
                    return new CombinationTrackViewLayoutBinding((ConstraintLayout) view, combinationTrackView, customHorizontalView, relativeLayout);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
