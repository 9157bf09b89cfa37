/*
 * Supplies online and offline text for accounts to UIKit from NIM event subscriptions. The
 * constructor registers an observer that records each online-state event into states and tells
 * UIKit which accounts changed. getSimpleDisplay reads states and, when an account is missing,
 * subscribes to it so a later event fills the entry. isOnline reads the same map.
 */
package cn.selletec.zhaodazhuang.nim.session.event;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.event.EventSubscribeService;
import com.netease.nimlib.sdk.event.EventSubscribeServiceObserver;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 对方账号在线状态的展示
 */
public class DemoOnlineStateContentProvider implements OnlineStateContentProvider {
    // NIM 在线状态事件：类型 1，值 1 为已登录
    private static final int ONLINE_STATE = 1, LOGIN = 1;

    /** Account -> logged in, as the IM server's last online-state event told. */
    private final Map<String, Boolean> states = new HashMap<>();

    public DemoOnlineStateContentProvider() {
        NIMClient.getService(EventSubscribeServiceObserver.class).observeEventChanged(events -> {
            // Collects only the accounts touched in this batch, so UIKit refreshes just those.
            Set<String> changed = new HashSet<>();
            for (Event e : events) {
                if (e.getEventType() == ONLINE_STATE) {
                    // A later event for the same account overwrites the earlier one; any value
                    // other than 1 is recorded as offline.
                    states.put(e.getPublisherAccount(), e.getEventValue() == LOGIN);
                    changed.add(e.getPublisherAccount());
                }
            }
            // Called even when changed is empty, for example when the batch held only other event
            // types.
            NimUIKit.getOnlineStateChangeObservable().notifyOnlineStateChange(changed);
        }, true);
    }

    /**
     * 在线 / 离线 once known. An unknown account is subscribed to and shows nothing until its
     * state arrives.
     */
    @Override
    public String getSimpleDisplay(String account) {
        Boolean online = states.get(account);
        if (online == null) {
            EventSubscribeRequest request = new EventSubscribeRequest();
            request.setEventType(ONLINE_STATE);
            request.setPublishers(Collections.singletonList(account));
            // Asking for the current value lets the first event arrive without waiting for the
            // account's next change.
            request.setSyncCurrentValue(true);
            NIMClient.getService(EventSubscribeService.class).subscribeEvent(request);
            // Until the first event arrives the account stays missing, so every call before then
            // sends another subscription request and returns null.
            return null;
        }
        return online ? "在线" : "离线";
    }

    @Override
    public String getDetailDisplay(String account) {
        return getSimpleDisplay(account);
    }

    /**
     * Unknown counts as not online.
     */
    @Override
    public boolean isOnline(String account) {
        return Boolean.TRUE.equals(states.get(account));
    }
}
