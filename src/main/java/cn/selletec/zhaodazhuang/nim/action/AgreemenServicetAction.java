package cn.selletec.zhaodazhuang.nim.action;

import com.netease.nim.uikit.business.session.actions.BaseAction;

/**
 * Module: AgreemenServicetAction
 * <p>
 * Description: 协议服务
 */
@Deprecated
public class AgreemenServicetAction extends BaseAction {
    public AgreemenServicetAction(int iconResId, int titleResId) {
        super(iconResId, titleResId);
    }

    /**
     * Clicking does nothing, so this item shows in the panel but never acts.
     */
    @Override
    public void onClick() {
    }
}
