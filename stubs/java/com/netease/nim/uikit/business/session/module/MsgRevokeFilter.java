// Stand-in for the NetEase NIM UIKit interface MsgRevokeFilter (not served): written from this app's callers.
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgRevokeFilter {
    boolean shouldIgnore(IMMessage message);
}
