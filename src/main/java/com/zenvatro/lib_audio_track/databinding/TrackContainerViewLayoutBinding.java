/*
 * Binds the track container layout to typed fields for its ConstraintLayout root, an
 * AudioTrackView, the horizontal scroller and the RelativeLayout parent of the track. inflate
 * builds the tree detached, optionally adds it to the given parent, and hands it to bind. bind
 * checks each child id in turn and throws NullPointerException naming the first missing one.
 */
package com.zenvatro.lib_audio_track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvatro.lib_audio_track.R;
import com.zenvatro.lib_audio_track.track.AudioTrackView;
import com.zenvatro.lib_audio_track.track.CustomHorizontalView;

public final class TrackContainerViewLayoutBinding implements ViewBinding {
    public final AudioTrackView audioTrackView;
    public final CustomHorizontalView customHorizontalView;
    private final ConstraintLayout rootView;
    public final RelativeLayout trackParentView;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private TrackContainerViewLayoutBinding(ConstraintLayout constraintLayout, AudioTrackView audioTrackView, CustomHorizontalView customHorizontalView, RelativeLayout relativeLayout) {
        this.rootView = constraintLayout;
        this.audioTrackView = audioTrackView;
        this.customHorizontalView = customHorizontalView;
        this.trackParentView = relativeLayout;
    }

    public static TrackContainerViewLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup cannot be null. The parent only supplies layout params
     * during inflation, and the root is added afterwards.
     */
    public static TrackContainerViewLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.track_container_view_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static TrackContainerViewLayoutBinding bind(View view) {
        // Each successful lookup moves the id variable on to the next one. After a failure, the id
        // still names the view that was not found.
        int id = R.id.audioTrackView;
        AudioTrackView audioTrackView = view.findViewById(id);
        if (audioTrackView != null) {
            id = R.id.customHorizontalView;
            CustomHorizontalView customHorizontalView = view.findViewById(id);
            if (customHorizontalView != null) {
                id = R.id.trackParentView;
                RelativeLayout relativeLayout = view.findViewById(id);
                if (relativeLayout != null) {
                    // The cast requires the root passed to bind to be a ConstraintLayout.
                    return new TrackContainerViewLayoutBinding((ConstraintLayout) view, audioTrackView, customHorizontalView, relativeLayout);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
