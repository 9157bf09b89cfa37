// Stand-in for the NetEase NIM UIKit class MsgViewHolderBase (plain Android views) (not served): written from this app's callers.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

// One message row: the sender's name over a frame holding the subclass's content layout.
public abstract class MsgViewHolderBase {
    protected View view;
    protected Context context;
    protected IMMessage message;
    protected FrameLayout contentContainer;
    private TextView nameView;
    private final BaseMultiItemFetchLoadAdapter adapter;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    // 0: no layout, inflateContentView fills contentContainer itself.
    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    // 0 keeps the frame without a bubble.
    protected int leftBackground() {
        return 0;
    }

    protected int rightBackground() {
        return 0;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    protected void setLayoutParams(int width, int height, View... views) {
        for (View v : views) {
            ViewGroup.LayoutParams p = v.getLayoutParams();
            if (p == null) {
                p = new ViewGroup.LayoutParams(width, height);
            }
            p.width = width;
            p.height = height;
            v.setLayoutParams(p);
        }
    }

    protected MsgAdapter getMsgAdapter() {
        return (MsgAdapter) adapter;
    }

    // Builds the row; a tap on the name is an avatar click for the session listener.
    public final View createItemView(ViewGroup parent) {
        context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(24, 12, 24, 12);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The sender's name is plain text where the UIKit shows avatars, and these rows have no
        // avatar, sending-progress or failure views.
        nameView = new TextView(context);
        nameView.setTextSize(12);
        nameView.setOnClickListener(v -> {
            SessionEventListener l = NimUIKit.getSessionListener();
            if (l != null) {
                l.onAvatarClicked(context, message);
            }
        });
        contentContainer = new FrameLayout(context);
        contentContainer.setOnClickListener(v -> onItemClick());
        row.addView(nameView);
        row.addView(contentContainer);
        view = row;
        if (getContentResId() != 0) {
            LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
        }
        inflateContentView();
        return row;
    }

    // Received messages on the left, sent ones on the right.
    public final void bindMessage(IMMessage m, View.OnLongClickListener longClick) {
        message = m;
        boolean in = isReceivedMessage();
        ((LinearLayout) view).setGravity(in ? Gravity.START : Gravity.END);
        nameView.setText(UserInfoHelper.getUserDisplayName(m.getFromAccount()));
        int bg = in ? leftBackground() : rightBackground();
        if (bg != 0) {
            contentContainer.setBackgroundResource(bg);
        }
        view.setOnLongClickListener(longClick);
        contentContainer.setOnLongClickListener(longClick);
        bindContentView();
    }
}
