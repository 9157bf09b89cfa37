// Stand-in for the NetEase NIM SDK interface EventSubscribeService (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.event;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;

import java.util.List;

public interface EventSubscribeService {
    // With syncCurrentValue the publishers' current state arrives at once as events; answers the accounts that failed.
    InvocationFuture<List<String>> subscribeEvent(EventSubscribeRequest request);
}
