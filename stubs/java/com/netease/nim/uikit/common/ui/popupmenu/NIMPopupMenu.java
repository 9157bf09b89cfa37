// Stand-in for the NetEase NIM UIKit class NIMPopupMenu (not served): written from this app's callers.
package com.netease.nim.uikit.common.ui.popupmenu;

public class NIMPopupMenu {
    public interface MenuItemClickListener {
        void onItemClick(PopupMenuItem item);
    }
}
