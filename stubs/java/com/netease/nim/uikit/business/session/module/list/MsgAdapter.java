// Stand-in for the NetEase NIM UIKit class MsgAdapter (not served): written from this app's callers.
package com.netease.nim.uikit.business.session.module.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

// The session's messages, each through the view holder registered for it.
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter {
    public interface OnLongClick {
        void onLongClick(IMMessage message);
    }

    private final List<IMMessage> items;
    private final Container container;
    private final OnLongClick longClick;
    private final List<Class<? extends MsgViewHolderBase>> types = new ArrayList<>();

    public MsgAdapter(List<IMMessage> items, Container container, OnLongClick longClick) {
        this.items = items;
        this.container = container;
        this.longClick = longClick;
    }

    public Container getContainer() {
        return container;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> c = MsgViewHolderFactory.getViewHolder(items.get(position));
        if (!types.contains(c)) {
            types.add(c);
        }
        return types.indexOf(c);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MsgViewHolderBase base;
        try {
            base = types.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return new Holder(base.createItemView(parent), base);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final IMMessage m = items.get(position);
        ((Holder) holder).base.bindMessage(m, v -> {
            longClick.onLongClick(m);
            return true;
        });
    }

    private static final class Holder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase base;

        Holder(View itemView, MsgViewHolderBase base) {
            super(itemView);
            this.base = base;
        }
    }
}
