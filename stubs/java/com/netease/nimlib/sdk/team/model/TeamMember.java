// Stand-in for the NetEase NIM SDK interface TeamMember (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public interface TeamMember extends Serializable {
    String getTid();

    String getAccount();

    String getTeamNick();
}
