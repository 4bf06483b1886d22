// Stand-in for Android-PickerView's TimePickerView (not served): year/month/day/... wheels within a date range.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final Calendar date, start, end;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date, Calendar start, Calendar end,
                          int cancelColor, int submitColor) {
        super(context, cancelColor, submitColor);
        this.listener = listener;
        this.date = date != null ? date : Calendar.getInstance();
        this.start = start;
        this.end = end;
        int[] min = {start != null ? start.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {end != null ? end.get(Calendar.YEAR) : 2100, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (!type[i]) continue;
            pickers[i] = addWheel();
            pickers[i].setMinValue(min[i]);
            pickers[i].setMaxValue(max[i]);
            pickers[i].setValue(this.date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            pickers[i].setOnValueChangedListener((p, oldValue, newValue) -> selected());
        }
        selected();
    }

    // 当前轮子上的日期(日数随年月变化), 限定在 setRangDate 的范围内
    private Calendar selected() {
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null && i != 2) c.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
        }
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (pickers[2] != null) pickers[2].setMaxValue(days);
        c.set(Calendar.DAY_OF_MONTH, pickers[2] != null ? pickers[2].getValue() : Math.min(date.get(Calendar.DAY_OF_MONTH), days));
        // This stub clamps out-of-range picks only here, at submit. The library's wheels narrow
        // the months and days at the range ends, so such dates cannot be picked at all.
        if (start != null && c.before(start)) return (Calendar) start.clone();
        if (end != null && c.after(end)) return (Calendar) end.clone();
        return c;
    }

    @Override
    protected void onSubmit() {
        listener.onTimeSelect(selected().getTime(), clickView);
    }
}
