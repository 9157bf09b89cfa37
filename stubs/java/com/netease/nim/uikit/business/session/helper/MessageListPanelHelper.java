// Stand-in for the NetEase NIM UIKit class MessageListPanelHelper (not served): written from this app's callers.
package com.netease.nim.uikit.business.session.helper;

import java.util.ArrayList;
import java.util.List;

// Tells open message lists that a session's history was cleared.
public class MessageListPanelHelper {
    public interface LocalMessageObserver {
        void onClearMessages(String account);
    }

    private static final MessageListPanelHelper instance = new MessageListPanelHelper();
    private final List<LocalMessageObserver> observers = new ArrayList<>();

    public static MessageListPanelHelper getInstance() {
        return instance;
    }

    public void registerObserver(LocalMessageObserver o, boolean register) {
        observers.remove(o);
        if (register) {
            observers.add(o);
        }
    }

    public void notifyClearMessages(String account) {
        for (LocalMessageObserver o : new ArrayList<>(observers)) {
            o.onClearMessages(account);
        }
    }
}
