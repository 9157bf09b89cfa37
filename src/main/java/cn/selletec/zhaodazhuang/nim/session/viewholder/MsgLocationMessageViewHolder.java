/*
 * Shows a location message as a fixed background picture with the address beneath it, sized from
 * half the screen width, and opens a map screen at the attachment's coordinates on click. The
 * views are looked up in bindContentView, since inflateContentView is empty.
 */
package cn.selletec.zhaodazhuang.nim.session.viewholder;

import android.widget.TextView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.CurrLocationInfoActivity;
import cn.selletec.zhaodazhuang.nim.session.attach.MsgLocationAttachment;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

/**
 * 定位消息
 */
@Deprecated
public class MsgLocationMessageViewHolder extends MsgViewHolderBase {
    private MsgThumbImageView messageItemLocationImage;
    private TextView messageItemLocationAddress;
    private MsgLocationAttachment locationAttachment;

    public MsgLocationMessageViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.msg_location_message_item_view;
    }

    @Override
    public void inflateContentView() {

    }

    @Override
    public void bindContentView() {
        messageItemLocationImage = findViewById(R.id.message_item_location_image);
        messageItemLocationAddress = findViewById(R.id.message_item_location_address);
        locationAttachment = (MsgLocationAttachment) message.getAttachment();

        // ImageUtil.getBoundWithLength returns a width and height pair derived from the default
        // edge and the background drawable.
        int[] bounds = ImageUtil.getBoundWithLength(getLocationDefEdge(), R.drawable.nim_location_bk, true);
        int width = bounds[0];
        int height = bounds[1];
        setLayoutParams(width, height, messageItemLocationImage);

        // The address area has the image's width and 38% of its height. For a height of 400, that
        // is 152, with the int cast dropping any fraction.
        setLayoutParams(width, (int)(height*0.38), messageItemLocationAddress);
        messageItemLocationImage.loadAsResource(R.drawable.nim_location_bk, R.drawable.nim_message_item_round_bg);
        messageItemLocationAddress.setText(String.format("%s", locationAttachment.getAddress()));
    }

    /**
     * Uses the latitude and longitude from the attachment stored at the last bind.
     */
    @Override
    public void onItemClick() {
        //跳转地图页面
        CurrLocationInfoActivity.start_activity(context,locationAttachment.getLat(),locationAttachment.getLng());
    }

    /**
     * 位置内容区默认边长（屏幕宽度的一半）
     */
    public static int getLocationDefEdge() {
        // For a screen width of 1080, this returns 540.
        return (int) (ScreenUtil.screenWidth * 0.5);
    }
}
