// Stand-in for the NetEase NIM UIKit interface IContactDataProvider (not served): written from this app's callers.
package com.netease.nim.uikit.business.contact.core.query;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;

import java.util.List;

public interface IContactDataProvider {
    List<AbsContactItem> provide(String query);
}
