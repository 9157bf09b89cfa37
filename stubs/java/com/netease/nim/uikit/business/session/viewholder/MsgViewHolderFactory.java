// Stand-in for the NetEase NIM UIKit class MsgViewHolderFactory (not served): written from this app's callers.
package com.netease.nim.uikit.business.session.viewholder;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.customization.DefaultRecentCustomization;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

// Which view holder shows a message.
public class MsgViewHolderFactory {
    private static final Map<Class<?>, Class<? extends MsgViewHolderBase>> holders = new HashMap<>();
    private static Class<? extends MsgViewHolderBase> tipHolder;

    public static void register(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> holder) {
        holders.put(attach, holder);
    }

    public static void registerTip(Class<? extends MsgViewHolderBase> holder) {
        tipHolder = holder;
    }

    // Tips go to the tip holder; other attachments (not images or videos) to the holder of their class or
    // nearest registered superclass; the rest to the plain holder.
    public static Class<? extends MsgViewHolderBase> getViewHolder(IMMessage m) {
        MsgTypeEnum type = m.getMsgType();
        if (type == MsgTypeEnum.tip && tipHolder != null) {
            return tipHolder;
        }
        if (m.getAttachment() != null && type != MsgTypeEnum.image && type != MsgTypeEnum.video) {
            for (Class<?> c = m.getAttachment().getClass(); c != null; c = c.getSuperclass()) {
                if (holders.containsKey(c)) {
                    return holders.get(c);
                }
            }
        }
        return Plain.class;
    }

    // Text, an image from its local file, or the bracketed label of the type (a location with its address).
    public static class Plain extends MsgViewHolderBase {
        private TextView text;
        private ImageView image;

        public Plain(BaseMultiItemFetchLoadAdapter adapter) {
            super(adapter);
        }

        @Override
        protected int getContentResId() {
            return 0;
        }

        @Override
        protected void inflateContentView() {
            text = new TextView(context);
            image = new ImageView(context);
            image.setAdjustViewBounds(true);
            image.setMaxWidth(360);
            image.setMaxHeight(360);
            contentContainer.addView(text);
            contentContainer.addView(image);
        }

        @Override
        protected void bindContentView() {
            boolean isImage = message.getAttachment() instanceof ImageAttachment;
            text.setVisibility(isImage ? View.GONE : View.VISIBLE);
            image.setVisibility(isImage ? View.VISIBLE : View.GONE);
            if (isImage) {
                image.setImageBitmap(BitmapFactory.decodeFile(((ImageAttachment) message.getAttachment()).getPath()));
            } else {
                text.setText(DefaultRecentCustomization.digest(message.getMsgType(), message.getContent()));
            }
            if (message.getAttachment() instanceof LocationAttachment) {
                text.append(" " + ((LocationAttachment) message.getAttachment()).getAddress());
            }
        }

        // A location opens the map of the location provider.
        @Override
        protected void onItemClick() {
            if (message.getAttachment() instanceof LocationAttachment && NimUIKit.getLocationProvider() != null) {
                LocationAttachment a = (LocationAttachment) message.getAttachment();
                NimUIKit.getLocationProvider().openMap(context, a.getLongitude(), a.getLatitude(), a.getAddress());
            }
        }
    }
}
