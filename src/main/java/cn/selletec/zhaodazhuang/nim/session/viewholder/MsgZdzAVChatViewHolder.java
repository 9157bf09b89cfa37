/*
 * Shows a finished call as an audio icon and a duration text. The icon and text color depend on
 * whether the message was received or sent, and clicking does nothing.
 */
package cn.selletec.zhaodazhuang.nim.session.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.nim.session.attach.ZdzAVChatAttachment;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 音视频显示类
 */

public class MsgZdzAVChatViewHolder extends MsgViewHolderBase {
    private ImageView icon;
    private TextView statusLabel;

    private ZdzAVChatAttachment attachment;

    public MsgZdzAVChatViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        icon = view.findViewById(R.id.message_item_avchat_type_img);
        statusLabel = view.findViewById(R.id.message_item_avchat_state);
    }

    @Override
    public void bindContentView() {
        attachment = (ZdzAVChatAttachment) message.getAttachment();
        // %s prints the string form of whatever getDuration returns, after the "通话时长" prefix.
        statusLabel.setText(String.format("通话时长: %s", attachment.getDuration()));
        // Received messages get the left icon with dark text. Sent messages get the right icon
        // with white text.
        if (isReceivedMessage()) {
            icon.setImageResource(R.drawable.avchat_left_type_audio);
            statusLabel.setTextColor(context.getResources().getColor(R.color.color_333333));
        } else {
            icon.setImageResource(R.drawable.avchat_right_type_audio);
            statusLabel.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.item_audio_finish;
    }

    @Override
    public void onItemClick() {

    }

}
