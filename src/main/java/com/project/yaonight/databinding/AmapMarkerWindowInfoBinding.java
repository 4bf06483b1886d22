/*
 * Binds the amap_marker_window_info layout, a LinearLayout with two TextViews, snippet and title.
 * inflate creates the tree and passes its root to bind. bind looks up both IDs in order and either
 * builds the binding or throws a NullPointerException naming the first ID it could not find.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.project.yaonight.R;

/**
 * Instances come only from bind. Both TextView fields are final and were non-null when bind
 * returned.
 */
public final class AmapMarkerWindowInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView snippet;

    @NonNull
    public final TextView title;

    private AmapMarkerWindowInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView snippet,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.snippet = snippet;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmapMarkerWindowInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmapMarkerWindowInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.amap_marker_window_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmapMarkerWindowInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        missingId: {
            // snippet is checked before title; if both are missing, only snippet is named in the
            // error.
            id = R.id.snippet;
            TextView snippet = rootView.findViewById(id);
            if (snippet == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with a ClassCastException.
            return new AmapMarkerWindowInfoBinding((LinearLayout) rootView, snippet, title);
        }
        // getResourceName turns the failed ID into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
