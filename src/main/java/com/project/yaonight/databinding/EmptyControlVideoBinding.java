/*
 * Binds the empty_control_video layout: a RelativeLayout root holding a FrameLayout
 * surfaceContainer, a RelativeLayout thumb and an ImageView thumbImage. inflate builds the tree,
 * attaches it to a parent only when asked, and hands the root to bind. bind finds the three views
 * in order and returns a binding only if all exist; otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.project.yaonight.R;

public final class EmptyControlVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout surfaceContainer;

    /**
     * thumb and the root are both RelativeLayouts but come from different places: thumb from
     * R.id.thumb, the root from the view passed to bind.
     */
    @NonNull
    public final RelativeLayout thumb;

    @NonNull
    public final ImageView thumbImage;

    private EmptyControlVideoBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
            @NonNull ImageView thumbImage) {
        this.rootView = rootView;
        this.surfaceContainer = surfaceContainer;
        this.thumb = thumb;
        this.thumbImage = thumbImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyControlVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyControlVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens on the next lines so that bind
        // receives this layout's root.
        View root = inflater.inflate(R.layout.empty_control_video, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyControlVideoBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.surface_container;
            FrameLayout surfaceContainer = rootView.findViewById(id);
            if (surfaceContainer == null) {
                break missingId;
            }

            id = R.id.thumb;
            RelativeLayout thumb = rootView.findViewById(id);
            if (thumb == null) {
                break missingId;
            }

            // This ID is written in camel case, unlike the snake-case surface_container, so the
            // field name and the ID match letter for letter.
            id = R.id.thumbImage;
            ImageView thumbImage = rootView.findViewById(id);
            if (thumbImage == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with a ClassCastException after all
            // three lookups succeed.
            return new EmptyControlVideoBinding((RelativeLayout) rootView, surfaceContainer, thumb,
                    thumbImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
