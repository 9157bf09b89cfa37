// Stand-in for the NetEase NIM SDK interface InvocationFuture (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    // The callback runs on the main looper.
    void setCallback(RequestCallback<T> callback);
}
