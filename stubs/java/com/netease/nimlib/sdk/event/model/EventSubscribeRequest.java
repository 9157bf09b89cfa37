// Stand-in for the NetEase NIM SDK class EventSubscribeRequest (not served): written from this app's callers.
package com.netease.nimlib.sdk.event.model;

import java.util.List;

public class EventSubscribeRequest {
    private int eventType;
    private List<String> publishers;
    private boolean syncCurrentValue;

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public List<String> getPublishers() {
        return publishers;
    }

    public void setPublishers(List<String> publishers) {
        this.publishers = publishers;
    }

    public boolean isSyncCurrentValue() {
        return syncCurrentValue;
    }

    public void setSyncCurrentValue(boolean syncCurrentValue) {
        this.syncCurrentValue = syncCurrentValue;
    }
}
