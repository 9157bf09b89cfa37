// Stand-in for the NetEase NIM UIKit interface MsgForwardFilter (not served): written from this app's callers.
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgForwardFilter {
    boolean shouldIgnore(IMMessage message);
}
