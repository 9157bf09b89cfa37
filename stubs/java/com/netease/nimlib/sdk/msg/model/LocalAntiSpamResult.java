// Stand-in for the NetEase NIM SDK class LocalAntiSpamResult (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.msg.model;

// operator: 0 no hit, 1 replace locally, 2 block, 3 leave to the server.
public class LocalAntiSpamResult {
    private final int operator;
    private final String content;

    public LocalAntiSpamResult(int operator, String content) {
        this.operator = operator;
        this.content = content;
    }

    public int getOperator() {
        return operator;
    }

    public String getContent() {
        return content;
    }
}
