// Stand-in for the NetEase NIM UIKit interface SimpleCallback (not served): written from this app's callers.
package com.netease.nim.uikit.api.model;

public interface SimpleCallback<T> {
    void onResult(boolean success, T result, int code);
}
