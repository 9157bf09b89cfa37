// Stand-in for the NetEase NIM UIKit class ContactDataAdapter (not served): written from this app's callers.
package com.netease.nim.uikit.business.contact.core.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.LabelItem;
import com.netease.nim.uikit.business.contact.core.query.IContactDataProvider;
import com.netease.nim.uikit.business.contact.core.viewholder.AbsContactViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The provider's items for a query, grouped by the strategy, each view made by the holder of its type.
public class ContactDataAdapter extends BaseAdapter {
    private final Context context;
    private final ContactGroupStrategy strategy;
    private final IContactDataProvider provider;
    private final Map<Integer, Class<?>> holders = new HashMap<>();
    private final List<AbsContactItem> items = new ArrayList<>();

    public ContactDataAdapter(Context context, ContactGroupStrategy strategy, IContactDataProvider provider) {
        this.context = context;
        this.strategy = strategy;
        this.provider = provider;
    }

    public void addViewHolder(int itemType, Class<? extends AbsContactViewHolder<? extends AbsContactItem>> viewHolder) {
        holders.put(itemType, viewHolder);
    }

    private int order(String group) {
        Integer o = strategy.orders.get(group);
        return o == null ? -1 : o;
    }

    // Groups in order; a group with a title starts with a label row.
    public void query(String query) {
        // The provider runs on the calling thread here, and the rows are rebuilt and shown before
        // query returns; the UIKit adapter runs its query in a background task and updates the
        // list only when that task finishes.
        List<AbsContactItem> found = provider.provide(query);
        List<String> groups = new ArrayList<>(strategy.orders.keySet());
        if (!groups.contains("?")) {
            groups.add("?");
        }
        Collections.sort(groups, (a, b) -> order(a) - order(b));
        // Each item goes to its group once; an unknown group is "?".
        Map<String, List<AbsContactItem>> members = new HashMap<>();
        for (AbsContactItem item : found) {
            String b = strategy.belongs(item);
            members.computeIfAbsent(b == null || !strategy.orders.containsKey(b) ? "?" : b, k -> new ArrayList<>()).add(item);
        }
        items.clear();
        for (String g : groups) {
            List<AbsContactItem> in = members.get(g);
            if (in == null) {
                continue;
            }
            if (!TextUtils.isEmpty(strategy.titles.get(g))) {
                items.add(new LabelItem(strategy.titles.get(g)));
            }
            items.addAll(in);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsContactItem item = items.get(position);
        Class<?> type = holders.get(item.getItemType());
        AbsContactViewHolder<AbsContactItem> holder;
        if (convertView != null && convertView.getTag().getClass() == type) {
            holder = (AbsContactViewHolder<AbsContactItem>) convertView.getTag();
        } else {
            try {
                holder = (AbsContactViewHolder<AbsContactItem>) type.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            convertView = holder.inflate(LayoutInflater.from(context));
            convertView.setTag(holder);
        }
        holder.refresh(this, position, item);
        return convertView;
    }
}
