// Stand-in for the NetEase NIM SDK enum TeamTypeEnum (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Normal, Advanced
}
