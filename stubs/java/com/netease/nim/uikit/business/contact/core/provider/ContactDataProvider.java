// Stand-in for the NetEase NIM UIKit class ContactDataProvider (not served): written from this app's callers.
package com.netease.nim.uikit.business.contact.core.provider;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.item.MsgItem;
import com.netease.nim.uikit.business.contact.core.model.IContact;
import com.netease.nim.uikit.business.contact.core.query.IContactDataProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

// 1: known users but me, 2: my teams, both by id or name holding the query; 4: sessions whose texts hold it.
public class ContactDataProvider implements IContactDataProvider {
    private final int[] itemTypes;

    public ContactDataProvider(int... itemTypes) {
        this.itemTypes = itemTypes;
    }

    @Override
    public List<AbsContactItem> provide(String query) {
        List<AbsContactItem> r = new ArrayList<>();
        for (int type : itemTypes) {
            if (type == 1) {
                for (NimUserInfo u : NIMClient.getService(UserService.class).getAllUserInfo()) {
                    // Type 1 here lists every user the SDK knows except the signed-in one, matched
                    // by a plain substring of id or name; the UIKit provider lists friends, and
                    // its search also matches pinyin.
                    if (!u.getAccount().equals(NimUIKit.getAccount()) && hit(query, u.getAccount(), u.getName())) {
                        r.add(new ContactItem(contact(u.getAccount(), u.getName()), 1));
                    }
                }
            } else if (type == 2) {
                for (Team t : NIMClient.getService(TeamService.class).queryTeamListBlock()) {
                    if (hit(query, t.getId(), t.getName())) {
                        r.add(new ContactItem(contact(t.getId(), t.getName()), 2));
                    }
                }
            } else if (type == 4) {
                for (MsgIndexRecord record : NIMClient.getService(MsgService.class).searchAllSessionBlock(query, 100)) {
                    r.add(new MsgItem(record));
                }
            }
        }
        return r;
    }

    private static boolean hit(String query, String id, String name) {
        return TextUtils.isEmpty(query) || id.contains(query) || name != null && name.contains(query);
    }

    private static IContact contact(final String id, final String name) {
        return new IContact() {
            @Override
            public String getContactId() {
                return id;
            }

            @Override
            public String getDisplayName() {
                return TextUtils.isEmpty(name) ? id : name;
            }
        };
    }
}
