// Stand-in for the NetEase NIM SDK interface Team (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import java.io.Serializable;

public interface Team extends Serializable {
    String getId();

    String getName();

    TeamTypeEnum getType();

    int getMemberCount();

    // Whether the signed-in account is a member.
    boolean isMyTeam();
}
