/*
 * Renders a submitted-order message with the service type as its title and, as its body, either
 * the attachment's description or a generated notice naming a customer. Its look depends on
 * whether the message was sent or received, and a private badge appears when the flag is "1". A
 * tap opens ServiceMyNeedActivity for the service, gated by the private flag and the stored chat
 * identity. bindContentView sets the attachment field that onItemClick and openService read, so
 * binding must come first.
 */
package cn.selletec.zhaodazhuang.nim.session.viewholder;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.service.ServiceMyNeedActivity;
import cn.selletec.zhaodazhuang.nim.session.attach.ZdzSubmitOrderAttachment;
import cn.selletec.zhaodazhuang.utils.SPUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 自定义会话界面
 */
public class MsgZdzSubmitOrderViewHolder extends MsgViewHolderBase {

    private TextView tv_content, tv_name;
    private ImageView iv_icon, iv_private;
    private ZdzSubmitOrderAttachment attachment;

    public MsgZdzSubmitOrderViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        tv_content = view.findViewById(R.id.tv_content);
        tv_name = view.findViewById(R.id.tv_name);
        iv_icon = view.findViewById(R.id.iv_icon);
        iv_private = view.findViewById(R.id.iv_private);
    }

    @Override
    public void bindContentView() {
        attachment = (ZdzSubmitOrderAttachment) message.getAttachment();
        // The name in the notice comes from the account stored under "imAccount" in SPUtil, not
        // from the message's sender, so messages without a description show that stored account's
        // display name.
        String accountLawyer = SPUtil.getInstance().getString("imAccount");
        String userDisplayName = UserInfoHelper.getUserDisplayName(accountLawyer);
        String contentLawyer = "【客户" + userDisplayName + "已成功提交服务需求,请律师尽快处理】";
        tv_name.setText(attachment.getServiceTypeStr());
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the generated
        // notice.
        if (TextUtils.isEmpty(attachment.getDesc())) {
            tv_content.setText(contentLawyer);
        } else {
            tv_content.setText(attachment.getDesc());
        }
        // Received bubbles get dark text and the left-side icons; sent bubbles get white text and
        // the right-side icons. Both branches set every styled view, because holders are reused
        // and a previous message's styling would otherwise stay.
        if (isReceivedMessage()) {
            iv_icon.setImageResource(R.mipmap.chat_message_icon);
            tv_content.setTextColor(context.getResources().getColor(R.color.color_333333));
            tv_name.setTextColor(context.getResources().getColor(R.color.color_333333));
            iv_private.setImageResource(R.mipmap.chat_private_left);
        } else {
            iv_private.setImageResource(R.mipmap.chat_private_right);
            iv_icon.setImageResource(R.mipmap.chat_message_icon_send);
            tv_content.setTextColor(Color.WHITE);
            tv_name.setTextColor(Color.WHITE);
        }
        // Visibility is set in both branches for the same reuse reason: a badge shown for a
        // private message must be hidden again for the next one.
        if ("1".equals(attachment.getIsScrect())) {
            iv_private.setVisibility(View.VISIBLE);
        } else {
            iv_private.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick() {
        Container container = getMsgAdapter().getContainer();
        String isScrect = attachment.getIsScrect();
        String chat_identityId = SPUtil.getInstance().getString("chat_identityId");
        // The page opens when the flag is not "1", or when it is "1" and the identity is "1". For
        // example, flag "1" with a null identity shows the toast.
        if ("1".equals(isScrect)) {
            if ("1".equals(chat_identityId)) {
                openService(container);
            } else {
                ToastUtils.showShort("该服务为私密服务，不可查看");
            }
        } else {
            openService(container);
        }

    }

    private void openService(Container container) {
        String serviceId = attachment.getServiceId();
        String sessionId = message.getSessionId();
        Bundle bundle = new Bundle();
        // The stored chat identity goes to the activity under "identityId", together with the
        // session id, service id and service type.
        String chat_identityId = SPUtil.getInstance().getString("chat_identityId");

        bundle.putString("sessionId", sessionId);
        bundle.putString("serviceId", serviceId);
        bundle.putString("serviceType", attachment.getServiceType());
        bundle.putString("identityId", chat_identityId);
        ServiceMyNeedActivity.start(bundle, container);
    }

    @Override
    public int getContentResId() {
        return R.layout.activity_chat_custom_submit_order;

    }
}
