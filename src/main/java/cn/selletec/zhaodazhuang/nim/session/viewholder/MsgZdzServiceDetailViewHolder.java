/*
 * Shows a service-detail message as its description text. A tap opens ServiceProgressActivity for
 * that service, unless the service is marked private and the stored chat identity is not "1"; in
 * that case a toast says it cannot be viewed. bindContentView fills the attachment field and
 * onItemClick reads it, so a bind must come before any click.
 */
package cn.selletec.zhaodazhuang.nim.session.viewholder;

import android.os.Bundle;
import android.widget.TextView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.service.ServiceProgressActivity;
import cn.selletec.zhaodazhuang.nim.session.attach.ZdzServiceDetailAttachment;
import cn.selletec.zhaodazhuang.utils.SPUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 自定义会话界面
 */
public class MsgZdzServiceDetailViewHolder extends MsgViewHolderBase {

    private TextView tv_desc;
    private ZdzServiceDetailAttachment attachment;

    public MsgZdzServiceDetailViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        tv_desc = view.findViewById(R.id.tv_desc);
    }

    @Override
    public void bindContentView() {
        attachment = (ZdzServiceDetailAttachment) message.getAttachment();
        tv_desc.setText(attachment.getDesc());

    }

    @Override
    public void onItemClick() {
        String isScrect = attachment.getIsScrect();
        String chat_identityId = SPUtil.getInstance().getString("chat_identityId");
        // Both values are compared against "1" with "1".equals, so a null on either side just
        // fails the match. For example, private flag "1" with identity "2" shows the toast, while
        // a privacy flag other than "1" always opens the page.
        if ("1".equals(isScrect) && !"1".equals(chat_identityId)) {
            ToastUtils.showShort("该服务为私密服务，不可查看");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("serviceId", attachment.getServiceId());
            bundle.putString("type", "2");
            // The bundle carries the service id and a fixed "type" of "2" to the progress screen.
            ActivityUtils.startActivity(bundle, ServiceProgressActivity.class);
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.activity_chat_custom_message_service_detail;

    }
}
