// Stand-in for ShadowLayout (not served): a FrameLayout whose shadow is the platform elevation shadow of its bounds.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(ViewOutlineProvider.BOUNDS);
        setElevation(4 * getResources().getDisplayMetrics().density);
    }
}
