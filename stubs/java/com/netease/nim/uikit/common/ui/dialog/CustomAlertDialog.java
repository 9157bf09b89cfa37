// Stand-in for the NetEase NIM UIKit class CustomAlertDialog (not served): written from this app's callers.
package com.netease.nim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

// A title over a list of items; picking one closes the dialog and runs it.
public class CustomAlertDialog extends Dialog {
    public interface onSeparateItemClickListener {
        void onClick();
    }

    private final LinearLayout list;
    private final TextView title;

    public CustomAlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(48, 24, 48, 24);
        title = new TextView(context);
        title.setVisibility(View.GONE);
        list.addView(title);
        setContentView(list);
    }

    public void setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
    }

    public void addItem(String text, final onSeparateItemClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setPadding(0, 32, 0, 32);
        item.setOnClickListener(v -> {
            dismiss();
            listener.onClick();
        });
        list.addView(item);
    }
}
