// Stand-in for Android-PickerView 4.x's BasePickerView (not served): the picker shows as a dialog with cancel and confirm buttons.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected View clickView;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
    }

    // The wheels, built afresh each time the picker shows.
    protected abstract View createContent();

    // Reports the current choice to the select listener.
    public abstract void returnData();

    public void show() {
        show(null);
    }

    // v comes back to the select listener.
    public void show(View v) {
        clickView = v;
        final AlertDialog d = new AlertDialog.Builder(mPickerOptions.context)
                .setView(createContent())
                .setPositiveButton(mPickerOptions.textContentConfirm, (di, which) -> returnData())
                .setNegativeButton(mPickerOptions.textContentCancel, (di, which) -> {
                    if (mPickerOptions.cancelListener != null) {
                        mPickerOptions.cancelListener.onClick(((AlertDialog) di).getButton(DialogInterface.BUTTON_NEGATIVE));
                    }
                })
                .create();
        d.setCanceledOnTouchOutside(mPickerOptions.cancelable);
        d.show();
    }
}
