/*
 * Shows a sticker message as an image that Glide loads from the app's bundled assets, using the
 * catalog and chartlet names carried by StickerAttachment. Taps do nothing.
 */
package cn.selletec.zhaodazhuang.nim.session.viewholder;

import android.widget.ImageView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.nim.session.attach.StickerAttachment;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 贴图消息
 */
public class MsgViewHolderSticker extends MsgViewHolderBase {

    private ImageView stickerImage;

    public MsgViewHolderSticker(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.activity_chat_custom_emojo;
    }

    @Override
    public void inflateContentView() {
        stickerImage = view.findViewById(R.id.iv_emojo);
    }

    /**
     * Stickers are read from assets/sticker/<catalog>/<chartlet>.
     */
    @Override
    public void bindContentView() {
        StickerAttachment attachment = (StickerAttachment) message.getAttachment();
        Glide.with(context).load("file:///android_asset/sticker/" + attachment.getCatalog() + "/"
                + attachment.getChartlet()).into(stickerImage);
    }

    @Override
    public void onItemClick() {
    }
}
