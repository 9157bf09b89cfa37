// Stand-in for the NetEase NIM UIKit class MsgHolder (not served): written from this app's callers.
package com.netease.nim.uikit.business.contact.core.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.contact.core.item.MsgItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

// The session's name over the hit, or the number of hits.
public class MsgHolder extends AbsContactViewHolder<MsgItem> {
    private TextView text;

    @Override
    public View inflate(LayoutInflater inflater) {
        text = new TextView(inflater.getContext());
        text.setPadding(32, 20, 32, 20);
        return text;
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, MsgItem item) {
        MsgIndexRecord r = item.getRecord();
        text.setText(UserInfoHelper.getUserTitleName(r.getSessionId(), r.getSessionType()) + "\n"
                + (r.getCount() > 1 ? r.getCount() + "条相关聊天记录" : r.getMessage().getContent()));
    }
}
