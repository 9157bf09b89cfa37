// Stand-in for the NetEase NIM UIKit interface RecentCustomization (not served): written from this app's callers.
package com.netease.nim.uikit.api.model.recent;

import com.netease.nimlib.sdk.msg.model.RecentContact;

public interface RecentCustomization {
    String getDefaultDigest(RecentContact recent);
}
