// Stand-in for Android-PickerView 4.x's PickerOptions (not served): the settings a builder hands to its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public View.OnClickListener cancelListener;
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public boolean cancelable = true;
    // Options picker
    public String[] labels = {"", "", ""};
    public int[] selectOptions = {0, 0, 0};
    public boolean isRestoreItem;
    // Time picker: year, month, day, hours, minutes, seconds shown
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;
}
