// Stand-in for the NetEase NIM UIKit class OnlineStateChangeObservable (not served): written from this app's callers.
package com.netease.nim.uikit.api.model.main;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class OnlineStateChangeObservable {
    private final List<OnlineStateChangeObserver> observers = new ArrayList<>();

    public void registerOnlineStateChangeListeners(OnlineStateChangeObserver o, boolean register) {
        observers.remove(o);
        if (register) {
            observers.add(o);
        }
    }

    // Called by whoever learns of a change, e.g. the online state provider.
    public void notifyOnlineStateChange(Set<String> accounts) {
        for (OnlineStateChangeObserver o : new ArrayList<>(observers)) {
            o.onlineStateChange(accounts);
        }
    }
}
