// Stand-in for Android-PickerView 4.x's OptionsPickerView (not served): one NumberPicker per level, the second level following the first.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1;
    private List<List<T>> options2;
    private NumberPicker wheel1;
    private NumberPicker wheel2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options1 = options1;
        this.options2 = options2;
    }

    @Override
    protected View createContent() {
        LinearLayout row = new LinearLayout(mPickerOptions.context);
        row.setGravity(android.view.Gravity.CENTER);
        wheel1 = new NumberPicker(mPickerOptions.context);
        row.addView(wheel1);
        fill(wheel1, options1, 0, mPickerOptions.selectOptions[0]);
        wheel2 = null;
        if (options2 != null) {
            final NumberPicker w2 = new NumberPicker(mPickerOptions.context);
            row.addView(w2);
            wheel2 = w2;
            fill(w2, options2.get(wheel1.getValue()), 1, mPickerOptions.selectOptions[1]);
            wheel1.setOnValueChangedListener((picker, oldVal, newVal) ->
                    fill(w2, options2.get(newVal), 1, mPickerOptions.isRestoreItem ? 0 : w2.getValue()));
        }
        return row;
    }

    // Items show their toString() plus the level's label.
    private void fill(NumberPicker wheel, List<T> items, int level, int select) {
        int n = items.size();
        String[] texts = new String[Math.max(1, n)];
        texts[0] = "";
        for (int i = 0; i < n; i++) {
            // Items that implement IPickerViewData still show toString() here, unlike
            // Android-PickerView, which shows their getPickerViewText().
            texts[i] = items.get(i) + mPickerOptions.labels[level];
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.min(select, texts.length - 1));
    }

    @Override
    public void returnData() {
        // The third index is always 0, since this stub has at most two wheels, unlike
        // Android-PickerView's three levels.
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(), 0, clickView);
    }
}
