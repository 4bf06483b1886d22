// Stand-in for NineGridView (not served): lays out its adapter's item views in a grid of square cells, or one single view.
package me.simple.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class NineGridView extends ViewGroup {
    private Adapter adapter;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        int count = Math.min(adapter.getItemCount(), 9);
        if (count == 1 && adapter.adaptSingleView()) {
            View single = adapter.onCreateSingleView(this, 0);
            addView(single);
            adapter.onBindSingleView(single, 0);
            return;
        }
        for (int i = 0; i < count; i++) {
            View item = adapter.onCreateItemView(this, 0);
            addView(item);
            adapter.onBindItemView(item, i);
        }
    }

    private boolean single() {
        return getChildCount() == 1 && adapter.adaptSingleView();
    }

    private int spanCount() {
        return getChildCount() == 4 && adapter.adaptFourItem() ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec), height = 0;
        if (getChildCount() > 0 && single()) {
            View child = getChildAt(0);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            height = child.getMeasuredHeight();
        } else if (getChildCount() > 0) {
            int cell = width / 3, spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(spec, spec);
            height = (getChildCount() + spanCount() - 1) / spanCount() * cell;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int x = i % spanCount() * child.getMeasuredWidth(), y = i / spanCount() * child.getMeasuredHeight();
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract View onCreateItemView(ViewGroup parent, int viewType);

        public abstract void onBindItemView(View itemView, int position);

        public View onCreateSingleView(ViewGroup parent, int viewType) {
            return onCreateItemView(parent, viewType);
        }

        public void onBindSingleView(View singleView, int position) {
            onBindItemView(singleView, position);
        }

        public boolean adaptFourItem() {
            return false;
        }

        public boolean adaptSingleView() {
            return false;
        }
    }
}
