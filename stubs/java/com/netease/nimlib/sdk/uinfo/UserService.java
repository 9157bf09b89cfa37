// Stand-in for the NetEase NIM SDK interface UserService (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public interface UserService {
    // Null for an account the server does not know.
    NimUserInfo getUserInfo(String account);

    List<NimUserInfo> getAllUserInfo();
}
