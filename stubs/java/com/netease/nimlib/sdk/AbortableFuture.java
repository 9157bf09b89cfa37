// Stand-in for the NetEase NIM SDK interface AbortableFuture (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
}
