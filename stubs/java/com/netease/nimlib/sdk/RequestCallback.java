// Stand-in for the NetEase NIM SDK interface RequestCallback (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
