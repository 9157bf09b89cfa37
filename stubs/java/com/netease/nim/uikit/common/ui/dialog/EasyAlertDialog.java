// Stand-in for the NetEase NIM UIKit class EasyAlertDialog (not served): written from this app's callers.
package com.netease.nim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

// Title, message and cancel / ok buttons; each button closes it and tells the listener.
public class EasyAlertDialog extends Dialog {
    /**
     * This dialog builds its title, message and two buttons in code with fixed labels, where the
     * UIKit dialog inflates its own layout.
     */
    public EasyAlertDialog(Context context, CharSequence title, CharSequence message, boolean cancelable,
                           final EasyAlertDialogHelper.OnDialogActionListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 24, 48, 24);
        if (title != null) {
            TextView t = new TextView(context);
            t.setText(title);
            root.addView(t);
        }
        TextView m = new TextView(context);
        m.setText(message);
        root.addView(m);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            dismiss();
            listener.doCancelAction();
        });
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            dismiss();
            listener.doOkAction();
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        setContentView(root);
    }
}
