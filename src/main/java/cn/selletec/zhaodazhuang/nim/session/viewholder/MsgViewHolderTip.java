/*
 * Shows a tip message by putting its plain content text into the single label of the UIKit tip
 * layout.
 */
package cn.selletec.zhaodazhuang.nim.session.viewholder;

import android.widget.TextView;

import cn.selletec.zhaodazhuang.R;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 提示消息
 */
public class MsgViewHolderTip extends MsgViewHolderBase {

    private TextView tipLabel;

    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_tip;
    }

    @Override
    public void inflateContentView() {
        tipLabel = view.findViewById(R.id.message_item_tip_label);
    }

    @Override
    public void bindContentView() {
        // The content is shown as it is; a null content leaves the label empty.
        tipLabel.setText(message.getContent());
    }
}
