// Stand-in for the NetEase NIM UIKit class NIMPopupMenu (not served): written from this app's callers.
package com.netease.nim.uikit.common.ui.popupmenu;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import java.util.List;

// The items' titles popped up at an anchor; the picked item goes to the listener.
public class NIMPopupMenu {
    public interface MenuItemClickListener {
        void onItemClick(PopupMenuItem item);
    }

    private final Context context;
    private final List<PopupMenuItem> items;
    private final MenuItemClickListener listener;

    public NIMPopupMenu(Context context, List<PopupMenuItem> items, MenuItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void show(View anchor) {
        PopupMenu menu = new PopupMenu(context, anchor);
        for (int i = 0; i < items.size(); i++) {
            menu.getMenu().add(0, i, i, items.get(i).getTitle());
        }
        menu.setOnMenuItemClickListener(m -> {
            listener.onItemClick(items.get(m.getItemId()));
            return true;
        });
        menu.show();
    }
}
