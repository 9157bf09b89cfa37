// Stand-in for the NetEase NIM UIKit class ContactChangedObservable (not served): written from this app's callers.
package com.netease.nim.uikit.api.model.contact;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

// Users the server adds or changes reach the observers as updated friends.
public class ContactChangedObservable {
    private final List<ContactChangedObserver> observers = new ArrayList<>();

    public void start() {
        observers.clear();
        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(users -> {
            List<String> accounts = new ArrayList<>();
            for (NimUserInfo u : users) {
                accounts.add(u.getAccount());
            }
            for (ContactChangedObserver o : new ArrayList<>(observers)) {
                o.onAddedOrUpdatedFriends(accounts);
            }
        }, true);
    }

    public void registerObserver(ContactChangedObserver o, boolean register) {
        observers.remove(o);
        if (register) {
            observers.add(o);
        }
    }
}
