// Stand-in for Android-PickerView's OptionsPickerView (not served): one or two linked option wheels.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final String[] labels;
    private final NumberPicker first, second;
    private List<List<T>> options2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String[] labels, int cancelColor, int submitColor) {
        super(context, cancelColor, submitColor);
        this.listener = listener;
        this.labels = labels;
        first = addWheel();
        second = addWheel();
        first.setOnValueChangedListener((p, oldValue, newValue) -> {
            if (options2 != null) fill(second, options2.get(newValue), labels[1]);
        });
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options2 = options2;
        fill(first, options1, labels[0]);
        second.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        if (options2 != null) fill(second, options2.isEmpty() ? null : options2.get(0), labels[1]);
    }

    private static void fill(NumberPicker wheel, List<?> items, String label) {
        boolean empty = items == null || items.isEmpty();
        String[] values = new String[empty ? 1 : items.size()];
        for (int i = 0; i < values.length; i++) values[i] = empty ? "" : items.get(i) + label;
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(0);
    }

    @Override
    protected void onSubmit() {
        // The third position is always 0 here because the stub has only two wheels, whereas the
        // library can link a third list through its three-argument setPicker.
        listener.onOptionsSelect(first.getValue(), second.getValue(), 0, clickView);
    }
}
