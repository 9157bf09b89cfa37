// Stand-in for the NetEase NIM UIKit class Container (not served): written from this app's callers.
package com.netease.nim.uikit.business.session.module;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

// The open session: its screen, peer or team id, type, and who sends for it.
public class Container {
    public interface Proxy {
        boolean sendMessage(IMMessage message);
    }

    public final Activity activity;
    public final String account;
    public final SessionTypeEnum sessionType;
    public final Proxy proxy;

    public Container(Activity activity, String account, SessionTypeEnum sessionType, Proxy proxy) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }
}
