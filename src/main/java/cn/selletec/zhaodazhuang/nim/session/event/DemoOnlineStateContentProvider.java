package cn.selletec.zhaodazhuang.nim.session.event;

import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;

/**
 * 对方账号在线状态的展示
 */
public class DemoOnlineStateContentProvider implements OnlineStateContentProvider {

    /**
     * No online-state events are subscribed, so a peer's state is unknown and the label stays
     * empty.
     */
    @Override
    public String getSimpleDisplay(String account) {
        return null;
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
        return false;
    }
}
