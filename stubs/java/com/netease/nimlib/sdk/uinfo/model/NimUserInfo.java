// Stand-in for the NetEase NIM SDK interface NimUserInfo (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.uinfo.model;

public interface NimUserInfo extends UserInfo {
}
