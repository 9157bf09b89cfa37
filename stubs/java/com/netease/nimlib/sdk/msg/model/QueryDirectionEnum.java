// Stand-in for the NetEase NIM SDK enum QueryDirectionEnum (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD
}
