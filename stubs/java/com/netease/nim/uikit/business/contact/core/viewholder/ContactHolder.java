// Stand-in for the NetEase NIM UIKit class ContactHolder (not served): written from this app's callers.
package com.netease.nim.uikit.business.contact.core.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;

// A friend or team by name.
public class ContactHolder extends AbsContactViewHolder<ContactItem> {
    private TextView name;

    @Override
    public View inflate(LayoutInflater inflater) {
        name = new TextView(inflater.getContext());
        name.setPadding(32, 28, 32, 28);
        return name;
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, ContactItem item) {
        name.setText(item.getContact().getDisplayName());
    }
}
