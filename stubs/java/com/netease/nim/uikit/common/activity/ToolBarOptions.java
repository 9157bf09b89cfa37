// Stand-in for the NetEase NIM UIKit class ToolBarOptions (not served): written from this app's callers.
package com.netease.nim.uikit.common.activity;

public class ToolBarOptions {
    public int titleId;
    public String titleString;
    public int logoId;
    public int navigateId;
    public boolean isNeedNavigate = true;
}
