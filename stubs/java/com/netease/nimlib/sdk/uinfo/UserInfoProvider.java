// Stand-in for the NetEase NIM SDK interface UserInfoProvider (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface UserInfoProvider {
    UserInfo getUserInfo(String account);
}
