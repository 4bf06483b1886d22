/*
 * Binds the fragment_auth_loading_dialog layout: a LinearLayout root holding two TextViews and a
 * SuperTextView. inflate builds the tree, attaches it to a parent only when asked, and passes the
 * root to bind. bind finds textView5, textView6 and tv_sure in that order. It returns a binding
 * only when all three exist; otherwise it throws a NullPointerException naming the first missing
 * ID.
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

import com.coorchice.library.SuperTextView;
import com.project.yaonight.R;

public final class FragmentAuthLoadingDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    /**
     * Typed as SuperTextView from the com.coorchice library, so the layout element with
     * R.id.tv_sure must be that class or a subclass. Otherwise the assignment in bind throws a
     * ClassCastException.
     */
    @NonNull
    public final SuperTextView tvSure;

    private FragmentAuthLoadingDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textView5, @NonNull TextView textView6,
            @NonNull SuperTextView tvSure) {
        this.rootView = rootView;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuthLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, supplies layout params only; attaching is done separately so that
        // bind receives this layout's root.
        View root = inflater.inflate(R.layout.fragment_auth_loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthLoadingDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        missingId: {
            // These IDs keep their camel-case form, R.id.textView5 and R.id.textView6, matching
            // the field names as written.
            id = R.id.textView5;
            TextView textView5 = rootView.findViewById(id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = rootView.findViewById(id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            SuperTextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with a ClassCastException. The three
            // views follow the constructor's parameter order.
            return new FragmentAuthLoadingDialogBinding((LinearLayout) rootView, textView5, textView6,
                    tvSure);
        }
        // Looks up the readable name of the ID left in id, which is the first lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
