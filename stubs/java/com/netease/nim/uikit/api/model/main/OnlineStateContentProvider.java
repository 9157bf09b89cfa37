// Stand-in for the NetEase NIM UIKit interface OnlineStateContentProvider (this app's copy adds isOnline) (not served): written from this app's callers.
package com.netease.nim.uikit.api.model.main;

public interface OnlineStateContentProvider {
    String getSimpleDisplay(String account);

    String getDetailDisplay(String account);

    boolean isOnline(String account);
}
