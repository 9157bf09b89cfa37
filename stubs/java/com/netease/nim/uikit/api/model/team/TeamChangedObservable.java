// Stand-in for the NetEase NIM UIKit class TeamChangedObservable (not served): written from this app's callers.
package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamServiceObserver;

import java.util.ArrayList;
import java.util.List;

// Passes the SDK's team and member updates on to the UI.
public class TeamChangedObservable {
    private final List<TeamDataChangedObserver> teamObservers = new ArrayList<>();
    private final List<TeamMemberDataChangedObserver> memberObservers = new ArrayList<>();

    public void start() {
        teamObservers.clear();
        memberObservers.clear();
        // Only updates are passed on: removed teams and members never reach onRemoveTeam or
        // onRemoveTeamMember in this stub, while UIKit passes removals on too.
        TeamServiceObserver service = NIMClient.getService(TeamServiceObserver.class);
        service.observeTeamUpdate(teams -> {
            for (TeamDataChangedObserver o : new ArrayList<>(teamObservers)) {
                o.onUpdateTeams(teams);
            }
        }, true);
        service.observeMemberUpdate(members -> {
            for (TeamMemberDataChangedObserver o : new ArrayList<>(memberObservers)) {
                o.onUpdateTeamMember(members);
            }
        }, true);
    }

    public void registerTeamDataChangedObserver(TeamDataChangedObserver o, boolean register) {
        teamObservers.remove(o);
        if (register) {
            teamObservers.add(o);
        }
    }

    public void registerTeamMemberDataChangedObserver(TeamMemberDataChangedObserver o, boolean register) {
        memberObservers.remove(o);
        if (register) {
            memberObservers.add(o);
        }
    }
}
