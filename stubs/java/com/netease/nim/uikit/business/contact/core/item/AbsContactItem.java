// Stand-in for the NetEase NIM UIKit class AbsContactItem (not served): written from this app's callers.
package com.netease.nim.uikit.business.contact.core.item;

// Item types: 1 friend, 2 team, 4 chat record, -1 label.
public abstract class AbsContactItem {
    public abstract int getItemType();
}
