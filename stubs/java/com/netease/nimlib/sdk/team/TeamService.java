// Stand-in for the NetEase NIM SDK interface TeamService (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public interface TeamService {
    // Fails with 404 for an unknown team.
    InvocationFuture<Team> queryTeam(String teamId);

    Team queryTeamBlock(String teamId);

    // The teams the signed-in account belongs to.
    List<Team> queryTeamListBlock();

    // Empty for an unknown team.
    List<TeamMember> queryMemberListBlock(String teamId);

    TeamMember queryTeamMemberBlock(String teamId, String account);
}
