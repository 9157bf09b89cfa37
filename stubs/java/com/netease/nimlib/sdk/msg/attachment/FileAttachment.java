// Stand-in for the NetEase NIM SDK class FileAttachment (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONObject;

// A file: local path, the url it is served from, size, md5 and the name shown.
public class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;
    protected String md5;
    protected String url;
    private String displayName;

    public FileAttachment() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    // Where a download is kept: the local path.
    public String getPathForSave() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject o = new JSONObject();
        try {
            if (!send) {
                o.put("path", path);
            }
            o.put("md5", md5).put("url", url).put("size", size).put("name", displayName);
        } catch (Exception ignored) {
        }
        return o.toString();
    }
}
