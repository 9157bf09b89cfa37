// Stand-in for the NetEase NIM UIKit class LabelHolder (not served): written from this app's callers.
package com.netease.nim.uikit.business.contact.core.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.contact.core.item.LabelItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;

// A group title row.
public class LabelHolder extends AbsContactViewHolder<LabelItem> {
    private TextView label;

    @Override
    public View inflate(LayoutInflater inflater) {
        label = new TextView(inflater.getContext());
        label.setPadding(32, 8, 32, 8);
        label.setBackgroundColor(Color.LTGRAY);
        return label;
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, LabelItem item) {
        label.setText(item.getText());
    }
}
