// Stand-in for the NetEase NIM UIKit class RecentContactsFragment: the recent sessions as a plain ListView, written from this app's callers.
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.customization.DefaultRecentCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

// Newest session first: its name, unread count and digest; reloaded on every change.
public class RecentContactsFragment extends Fragment {
    private ArrayAdapter<String> adapter;
    private final List<RecentContact> items = new ArrayList<>();
    private RecentContactsCallback callback;
    /**
     * Each change reloads the whole list through queryRecentContacts and keeps the SDK's order;
     * the UIKit fragment merges the changed sessions into its list and sorts it, with pinned
     * sessions first.
     */
    private final Observer<List<RecentContact>> observer = changed -> load();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (callback != null) {
                callback.onItemClick(items.get(position));
            }
        });
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(observer, true);
        load();
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(observer, false);
    }

    // A tap on a session goes to the callback.
    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    private void load() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> recents) {
                RecentCustomization c = NimUIKit.getRecentCustomization() == null ? new DefaultRecentCustomization() : NimUIKit.getRecentCustomization();
                adapter.clear();
                items.clear();
                items.addAll(recents);
                for (RecentContact r : recents) {
                    adapter.add(UserInfoHelper.getUserTitleName(r.getContactId(), r.getSessionType())
                            + (r.getUnreadCount() > 0 ? " (" + r.getUnreadCount() + ")" : "") + "\n" + c.getDefaultDigest(r));
                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }
}
