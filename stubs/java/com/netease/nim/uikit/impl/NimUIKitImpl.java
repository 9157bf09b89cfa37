// Stand-in for the NetEase NIM UIKit class NimUIKitImpl (not served): written from this app's callers.
package com.netease.nim.uikit.impl;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;

public class NimUIKitImpl {
    public static boolean enableOnlineState() {
        return NimUIKit.enableOnlineState();
    }

    public static OnlineStateContentProvider getOnlineStateContentProvider() {
        return NimUIKit.getOnlineStateContentProvider();
    }
}
