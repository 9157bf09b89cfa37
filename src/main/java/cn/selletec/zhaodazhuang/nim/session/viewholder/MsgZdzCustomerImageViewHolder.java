/*
 * Renders a message with a ZdzImageAttachment as a single image that Glide loads from the
 * attachment's source into the view found at inflate time. Tapping it does nothing.
 */
package cn.selletec.zhaodazhuang.nim.session.viewholder;

import android.widget.ImageView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.nim.session.attach.ZdzImageAttachment;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 自定义表情
 */
public class MsgZdzCustomerImageViewHolder extends MsgViewHolderBase {


    private ZdzImageAttachment attachment;
    private ImageView iv_emojo;

    public MsgZdzCustomerImageViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        iv_emojo = view.findViewById(R.id.iv_emojo);
    }

    @Override
    public void bindContentView() {

        attachment = (ZdzImageAttachment) message.getAttachment();
        // Glide loads asynchronously. Calling into() on the same ImageView replaces that view's
        // earlier request, so a recycled row shows the new message's image rather than the
        // previous one.
        Glide.with(context).load(attachment.getSrc()).into(iv_emojo);
    }

    @Override
    public int getContentResId() {
        return R.layout.activity_chat_custom_emojo;
    }

    /**
     * The body is empty, so a tap on this message has no effect.
     */
    @Override
    public void onItemClick() {
    }
}
