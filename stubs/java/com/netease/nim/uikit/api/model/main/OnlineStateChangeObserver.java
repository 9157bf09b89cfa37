// Stand-in for the NetEase NIM UIKit interface OnlineStateChangeObserver (not served): written from this app's callers.
package com.netease.nim.uikit.api.model.main;

import java.util.Set;

public interface OnlineStateChangeObserver {
    void onlineStateChange(Set<String> accounts);
}
