// Stand-in for Android-PickerView 4.x's TimePickerView (not served): a DatePicker and a 24-hour TimePicker, each shown when its fields are asked for.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private DatePicker datePicker;
    private TimePicker timePicker;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected View createContent() {
        boolean[] type = mPickerOptions.type;
        Calendar c = Calendar.getInstance(); // the picker starts at now
        LinearLayout column = new LinearLayout(mPickerOptions.context);
        column.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(mPickerOptions.context);
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (mPickerOptions.startDate != null) {
            datePicker.setMinDate(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null) {
            datePicker.setMaxDate(mPickerOptions.endDate.getTimeInMillis());
        }
        timePicker = new TimePicker(mPickerOptions.context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(c.get(Calendar.MINUTE));
        // Visibility goes by block here: any date flag shows the whole DatePicker, hour or minute
        // the whole TimePicker, and seconds never show, unlike Android-PickerView's one wheel per
        // flag.
        datePicker.setVisibility(type[0] || type[1] || type[2] ? View.VISIBLE : View.GONE);
        timePicker.setVisibility(type[3] || type[4] ? View.VISIBLE : View.GONE);
        column.addView(datePicker);
        column.addView(timePicker);
        return column;
    }

    // Fields not shown keep the starting time's values; seconds are 0.
    @Override
    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getHour(), timePicker.getMinute(), 0);
        mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), clickView);
    }
}
