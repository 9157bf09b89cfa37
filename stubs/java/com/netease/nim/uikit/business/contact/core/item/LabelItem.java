// Stand-in for the NetEase NIM UIKit class LabelItem (not served): written from this app's callers.
package com.netease.nim.uikit.business.contact.core.item;

public class LabelItem extends AbsContactItem {
    private final String text;

    public LabelItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getItemType() {
        return -1;
    }
}
