/*
 * Renders an NIM audio or video call record in the message list. The base class calls
 * getContentResId and inflateContentView to set up the two views, then bindContentView for each
 * message. The icon is chosen by call type and message direction, and the label shows the call
 * duration, missed, or cancelled.
 */
package cn.selletec.zhaodazhuang.nim.session.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import cn.selletec.zhaodazhuang.R;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;

/**
 * 云信音视频通话记录
 */
public class MsgViewHolderAVChat extends MsgViewHolderBase {
    private ImageView typeImage;
    private TextView statusLabel;

    public MsgViewHolderAVChat(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.item_audio_finish;
    }

    @Override
    public void inflateContentView() {
        typeImage = view.findViewById(R.id.message_item_avchat_type_img);
        statusLabel = view.findViewById(R.id.message_item_avchat_state);
    }

    @Override
    public void bindContentView() {
        // The cast requires that only messages with an AVChatAttachment are routed to this holder.
        AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();
        boolean video = attachment.getType() == AVChatType.VIDEO;
        // Same colours as MsgZdzAVChatViewHolder: dark for received, white for sent.
        if (isReceivedMessage()) {
            typeImage.setImageResource(video ? R.drawable.avchat_left_type_video : R.drawable.avchat_left_type_audio);
            statusLabel.setTextColor(context.getResources().getColor(R.color.color_333333));
        } else {
            typeImage.setImageResource(video ? R.drawable.avchat_right_type_video : R.drawable.avchat_right_type_audio);
            statusLabel.setTextColor(context.getResources().getColor(R.color.white));
        }
        // Only a successful call shows a duration, which is converted from seconds by
        // TimeUtil.secToTime.
        if (attachment.getState() == AVChatRecordState.Success) {
            statusLabel.setText(String.format("通话时长: %s", TimeUtil.secToTime(attachment.getDuration())));
        } else if (attachment.getState() == AVChatRecordState.Missed) {
            statusLabel.setText("未接听");
        } else {
            // Every state other than Success and Missed is shown as cancelled.
            statusLabel.setText("已取消");
        }
    }

    /**
     * Call records do nothing when tapped.
     */
    @Override
    public void onItemClick() {
    }
}
