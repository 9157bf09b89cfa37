// Stand-in for the NetEase NIM UIKit class MsgItem (not served): written from this app's callers.
package com.netease.nim.uikit.business.contact.core.item;

import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

public class MsgItem extends AbsContactItem {
    private final MsgIndexRecord record;

    public MsgItem(MsgIndexRecord record) {
        this.record = record;
    }

    public MsgIndexRecord getRecord() {
        return record;
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
