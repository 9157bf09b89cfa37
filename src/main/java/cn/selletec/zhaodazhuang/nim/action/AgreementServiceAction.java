/*
 * Declares a deprecated panel action that only forwards its icon and title to the base class and
 * does nothing on click.
 */
package cn.selletec.zhaodazhuang.nim.action;

import com.netease.nim.uikit.business.session.actions.BaseAction;

/**
 * Module: AgreementServiceAction
 * <p>
 * Description: 协议服务
 */
@Deprecated
public class AgreementServiceAction extends BaseAction {
    public AgreementServiceAction(int iconResId, int titleResId) {
        super(iconResId, titleResId);
    }

    @Override
    public void onClick() {
    }
}
