/*
 * Deprecated action that opens ServiceMyNeedActivity with the goods, service and order fields of
 * the ServiceAndGoodTypeBean supplied at construction. Unlike LawyerLetterAction, it makes no team
 * or quota check and passes no session container.
 */
package cn.selletec.zhaodazhuang.nim.action;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.activity.service.ServiceMyNeedActivity;
import cn.selletec.zhaodazhuang.model.ServiceAndGoodTypeBean;

import com.blankj.utilcode.util.ActivityUtils;
import com.netease.nim.uikit.business.session.actions.BaseAction;

/**
 * Module: OnsiteServiceAction
 * <p>
 * Description: 现场服务
 */
@Deprecated
public class OnsiteServiceAction extends BaseAction {

    private ServiceAndGoodTypeBean bean;

    public OnsiteServiceAction(int iconResId, int titleResId, ServiceAndGoodTypeBean bean) {
        super(iconResId, titleResId);
        this.bean = bean;
    }

    @Override
    public void onClick() {
        // The keys match the ones LawyerLetterAction writes for the same fields; no session id,
        // identity, balance or used count is included.
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", bean.goodsId);
        bundle.putString("serviceType", bean.serviceType);
        bundle.putString("ordersId", bean.ordersId);
        bundle.putString("goodTypeName", bean.goodsName);
        bundle.putString("serviceTypeName", bean.typeName);
        ActivityUtils.startActivity(bundle, ServiceMyNeedActivity.class);
    }
}
