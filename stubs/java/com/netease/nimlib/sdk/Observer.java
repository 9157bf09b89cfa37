// Stand-in for the NetEase NIM SDK interface Observer (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
