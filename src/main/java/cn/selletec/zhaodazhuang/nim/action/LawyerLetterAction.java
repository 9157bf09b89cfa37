/*
 * Opens the service-request screen for a lawyer's letter from a team chat, but only when the
 * session's team exists and isMyTeam is true and quota remains. Quota is checked first against a
 * ChatServiceTypeBean cached in SPUtil under "chatServiceTypeBean", matched by serviceType. Only
 * when no cached entry matches does it fall back to the bean given to the constructor.
 * startServiceNeed packs that bean's fields, the session account and identityId into a Bundle for
 * ServiceMyNeedActivity.
 */
package cn.selletec.zhaodazhuang.nim.action;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.service.ServiceMyNeedActivity;
import cn.selletec.zhaodazhuang.model.ChatServiceTypeBean;
import cn.selletec.zhaodazhuang.utils.SPUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.team.model.Team;

/**
 * Module: LawyerLetterAction
 * <p>
 * Description: 律师函的tag
 */
public class LawyerLetterAction extends BaseAction {

    /**
     * Supplies the service details and the fallback quota counts; its fields also fill the Bundle
     * in startServiceNeed.
     */
    private ChatServiceTypeBean.DataBean bean;
    private String identityId;

    public LawyerLetterAction(int iconResId, int titleResId, ChatServiceTypeBean.DataBean bean, String identityId) {
        super(iconResId, titleResId);
        this.bean = bean;
        this.identityId = identityId;
    }

    @Override
    public void onClick() {
        Team team = NimUIKit.getTeamProvider().getTeamById(getContainer().account);
        if (null != team && team.isMyTeam()) {
            // Set once a cached entry with the same serviceType is found. The constructor bean's
            // counts are then used only when the cache is missing or holds no match.
            boolean didPass = false;
            //客户端用户点击发送律师函,会先用本地保存的已使用量判断是否还有余量
            ChatServiceTypeBean serviceTypeBean = SPUtil.getInstance().getObject("chatServiceTypeBean", ChatServiceTypeBean.class);
            if (null != serviceTypeBean) {
                for (ChatServiceTypeBean.DataBean bean : serviceTypeBean.list) {
                    if (bean.serviceType.equals(this.bean.serviceType)) {
                        // Example: used 2 with balance 3 opens the screen, while used 3 with
                        // balance 3 shows the over-quota toast.
                        if (bean.used < bean.balance) {
                            startServiceNeed();
                        } else {
                            ToastUtils.showShort(R.string.service_number_over);
                        }
                        didPass = true;
                        break;
                    }
                }
            }
            if (didPass) {
                return;
            }
            if (this.bean.used < this.bean.balance) {
                startServiceNeed();
            } else {
                ToastUtils.showShort(R.string.service_number_over);
            }
        } else {
            ToastUtils.showShort(R.string.team_invalid_tip);
        }
    }

    private void startServiceNeed() {
        Bundle bundle = new Bundle();
        // Even when a cached entry decided the quota, every value put here, including balance and
        // used below, comes from the constructor bean.
        bundle.putString("goodsId", bean.goodsId);
        bundle.putString("serviceType", bean.serviceType);
        bundle.putString("goodTypeName", bean.goodsName);
        bundle.putString("serviceTypeName", bean.typeName);
        bundle.putString("ordersId", bean.ordersId);
        bundle.putString("sessionId", getContainer().account);
        bundle.putString("sendMsg", "1");
        bundle.putString("identityId", identityId);

        //给我的需求带上已经使用的数量和可使用的总量
        bundle.putInt("balance", bean.balance);
        bundle.putInt("used", bean.used);
        ServiceMyNeedActivity.start(bundle, getContainer());
    }
}
