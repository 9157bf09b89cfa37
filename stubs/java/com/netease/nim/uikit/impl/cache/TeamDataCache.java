// Stand-in for the NetEase NIM UIKit class TeamDataCache (not served): written from this app's callers.
package com.netease.nim.uikit.impl.cache;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.team.model.Team;

// Reads through NimUIKit's team provider to the SDK's in-memory teams.
public class TeamDataCache {
    private static final TeamDataCache instance = new TeamDataCache();

    public static TeamDataCache getInstance() {
        return instance;
    }

    public Team getTeamById(String teamId) {
        return NimUIKit.getTeamProvider().getTeamById(teamId);
    }
}
