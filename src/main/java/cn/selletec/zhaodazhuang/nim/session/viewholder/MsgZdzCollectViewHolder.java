/*
 * Shows a chat message carrying a ZdzCollectAttachment as one text line: its service type followed
 * by a fixed suffix. A tap opens ServiceMyNeedActivity for that service. bindContentView stores
 * the attachment in a field that onItemClick later reads, so a click depends on the holder having
 * been bound first. inflateContentView must run before binding, because binding writes to the text
 * view it finds.
 */
package cn.selletec.zhaodazhuang.nim.session.viewholder;

import android.os.Bundle;
import android.widget.TextView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.service.ServiceMyNeedActivity;
import cn.selletec.zhaodazhuang.nim.session.attach.ZdzCollectAttachment;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 自定义会话界面
 */
public class MsgZdzCollectViewHolder extends MsgViewHolderBase {

    private TextView tv_name;
    private ZdzCollectAttachment attachment;

    public MsgZdzCollectViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        tv_name = view.findViewById(R.id.tv_name);
    }

    @Override
    public void bindContentView() {
        attachment = (ZdzCollectAttachment) message.getAttachment();
        String serviceType = attachment.getServiceType();
        // If getServiceType returns null, string concatenation puts the text "null" in front of
        // the suffix.
        tv_name.setText(serviceType+ "资料收集");

    }

    @Override
    public void onItemClick() {
        Container container = getMsgAdapter().getContainer();
        String serviceId = attachment.getServiceId();
        String sessionId = message.getSessionId();
        Bundle bundle = new Bundle();
        bundle.putString("sessionId",sessionId);
        bundle.putString("serviceId",serviceId);
        // The session id and service id travel in the bundle under "sessionId" and "serviceId".
        // The chat's container is passed along with them.
        ServiceMyNeedActivity.start(bundle,container);
    }

    @Override
    public int getContentResId() {
        return R.layout.activity_chat_custom_message;

    }
}
