// Stand-in for the NetEase NIM SDK class VideoAttachment (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.msg.attachment;

public class VideoAttachment extends FileAttachment {
    private long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
