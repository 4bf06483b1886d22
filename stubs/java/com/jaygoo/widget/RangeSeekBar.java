// Stand-in for RangeSeekBar (not served): a track with two draggable thumbs whose values are drawn above them.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.text.DecimalFormat;

/**
 * The AttributeSet is not read, unlike the library, which takes its range and look from rsb_
 * attributes in XML.
 */
public class RangeSeekBar extends View {
    private final SeekBar leftSeekBar = new SeekBar(), rightSeekBar = new SeekBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density, pad = 12 * density;
    // 布局里没有 rsb_min/rsb_max, 范围取 0..100 并扩展到所设的进度
    private float min = 0f, max = 100f;
    private DecimalFormat decimalFormat = new DecimalFormat("0.##");
    private String stringFormat = "%s";
    private SeekBar dragging;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * density);
        setMinimumHeight((int) (48 * density));
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public void setProgress(float leftValue, float rightValue) {
        leftSeekBar.progress = Math.min(leftValue, rightValue);
        rightSeekBar.progress = Math.max(leftValue, rightValue);
        min = Math.min(min, leftSeekBar.progress);
        max = Math.max(max, rightSeekBar.progress);
        invalidate();
    }

    public void setIndicatorTextDecimalFormat(String formatPattern) {
        decimalFormat = new DecimalFormat(formatPattern);
        invalidate();
    }

    public void setIndicatorTextStringFormat(String format) {
        stringFormat = format;
        invalidate();
    }

    private float x(SeekBar bar) {
        return pad + (getWidth() - 2 * pad) * (bar.progress - min) / (max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() * 0.7f, radius = 8 * density;
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(pad, y, getWidth() - pad, y, paint);
        paint.setColor(0xFFFFC371);
        canvas.drawLine(x(leftSeekBar), y, x(rightSeekBar), y, paint);
        for (SeekBar bar : new SeekBar[]{leftSeekBar, rightSeekBar}) {
            paint.setColor(0xFFFFC371);
            canvas.drawCircle(x(bar), y, radius, paint);
            paint.setColor(Color.DKGRAY);
            String text = String.format(stringFormat, decimalFormat.format(bar.progress));
            canvas.drawText(text, x(bar) - paint.measureText(text) / 2, y - 2 * radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragging = Math.abs(event.getX() - x(leftSeekBar)) <= Math.abs(event.getX() - x(rightSeekBar)) ? leftSeekBar : rightSeekBar;
        }
        float value = min + (event.getX() - pad) / (getWidth() - 2 * pad) * (max - min);
        if (dragging == leftSeekBar) leftSeekBar.progress = Math.max(min, Math.min(value, rightSeekBar.progress));
        else rightSeekBar.progress = Math.min(max, Math.max(value, leftSeekBar.progress));
        if (event.getAction() == MotionEvent.ACTION_UP) dragging = null;
        invalidate();
        return true;
    }
}
