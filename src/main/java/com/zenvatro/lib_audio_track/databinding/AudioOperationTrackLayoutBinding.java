/*
 * Binds the audio operation track layout to typed fields for its root and its two child views.
 * inflate builds the view tree without attaching it, adds it to the parent on request, and then
 * passes it to bind. bind looks up each required child by id and throws NullPointerException
 * naming the first id it cannot find.
 */
package com.zenvatro.lib_audio_track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvatro.lib_audio_track.R;
import com.zenvatro.lib_audio_track.track.AudioOperationTrackView;
import com.zenvatro.lib_audio_track.track.CustomHorizontalView;

public final class AudioOperationTrackLayoutBinding implements ViewBinding {
    public final AudioOperationTrackView audioTrackView;
    public final CustomHorizontalView customHorizontalView;
    private final ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private AudioOperationTrackLayoutBinding(ConstraintLayout constraintLayout, AudioOperationTrackView audioOperationTrackView, CustomHorizontalView customHorizontalView) {
        this.rootView = constraintLayout;
        this.audioTrackView = audioOperationTrackView;
        this.customHorizontalView = customHorizontalView;
    }

    public static AudioOperationTrackLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. The parent is handed to inflate
     * only for layout params with attach set to false, and the root is then added by hand.
     */
    public static AudioOperationTrackLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.audio_operation_track_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static AudioOperationTrackLayoutBinding bind(View view) {
        // The id variable always holds the last id looked up, so the error message names the exact
        // view that was missing.
        int id = R.id.audioTrackView;
        AudioOperationTrackView audioOperationTrackView = view.findViewById(id);
        if (audioOperationTrackView != null) {
            id = R.id.customHorizontalView;
            CustomHorizontalView customHorizontalView = view.findViewById(id);
            if (customHorizontalView != null) {
                // The cast assumes the bound view's root is a ConstraintLayout; any other root
                // type fails with ClassCastException.
                return new AudioOperationTrackLayoutBinding((ConstraintLayout) view, audioOperationTrackView, customHorizontalView);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
