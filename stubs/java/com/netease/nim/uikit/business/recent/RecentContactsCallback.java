// Stand-in for the NetEase NIM UIKit interface RecentContactsCallback (not served): written from this app's callers.
package com.netease.nim.uikit.business.recent;

import com.netease.nimlib.sdk.msg.model.RecentContact;

public interface RecentContactsCallback {
    void onItemClick(RecentContact recent);
}
