// Stand-in for the NetEase NIM SDK interface UserInfo (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface UserInfo extends Serializable {
    String getAccount();

    String getName();
}
