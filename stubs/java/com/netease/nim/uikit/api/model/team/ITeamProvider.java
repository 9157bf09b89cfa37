// Stand-in for the NetEase NIM UIKit interface ITeamProvider (not served): written from this app's callers.
package com.netease.nim.uikit.api.model.team;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public interface ITeamProvider {
    Team getTeamById(String teamId);

    List<TeamMember> getTeamMemberList(String teamId);

    void fetchTeamById(String teamId, SimpleCallback<Team> callback);
}
