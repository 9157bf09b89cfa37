// Stand-in for the NetEase AVChatKit interface ITeamDataProvider (not served): written from this app's callers.
package com.netease.nim.avchatkit.model;

public interface ITeamDataProvider {
    String getDisplayNameWithoutMe(String teamId, String account);

    String getTeamMemberDisplayName(String teamId, String account);
}
