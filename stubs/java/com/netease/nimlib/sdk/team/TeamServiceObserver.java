// Stand-in for the NetEase NIM SDK interface TeamServiceObserver (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public interface TeamServiceObserver {
    void observeTeamUpdate(Observer<List<Team>> observer, boolean register);

    void observeMemberUpdate(Observer<List<TeamMember>> observer, boolean register);
}
