// Stand-in for the NetEase NIM UIKit class UIKitOptions (not served): written from this app's callers.
package com.netease.nim.uikit.api;

public class UIKitOptions {
    public String appCacheDir;
}
