/*
 * Shows the pickerview library's wheel dialogs from a lazily created shared instance: a
 * single-column list picker and a date-time picker. Each call builds and shows a new dialog. The
 * chosen option or time reaches the caller through the listener it passes in, not through a return
 * value.
 */
package cn.selletec.zhaodazhuang.utils;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.Calendar;
import java.util.List;

/**
 * 选择器弹框
 */
public class DialogUts {
    private static DialogUts instance;

    public static DialogUts getInstance() {
        if (instance == null) {
            instance = new DialogUts();
        }
        return instance;
    }

    /**
     * 单列选择，currentName 为当前选中项（"" 或 null 为第一项）
     */
    public void DialogPickerViewSelect(String currentName, Activity activity, List<String> items, OnOptionsSelectListener listener) {
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(activity, listener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSelectOptions(Math.max(0, items.indexOf(currentName)))
                .build();
        // Rows are supplied after build, and the preselected index refers to this same list.
        pickerView.setPicker(items);
        pickerView.show();
    }

    /**
     * 时间选择，精确到分钟；startDate/endDate 为 null 时不限
     */
    public void DialogPickerTimeSelect(Activity activity, Calendar startDate, Calendar endDate, OnTimeSelectListener listener, View.OnClickListener cancelListener) {
        new TimePickerBuilder(activity, listener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(startDate, endDate)
                .addOnCancelClickListener(cancelListener)
                .build()
                .show();
    }
}
