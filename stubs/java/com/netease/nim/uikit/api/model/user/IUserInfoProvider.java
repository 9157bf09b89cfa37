// Stand-in for the NetEase NIM UIKit interface IUserInfoProvider (not served): written from this app's callers.
package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface IUserInfoProvider {
    UserInfo getUserInfo(String account);
}
