// Stand-in for the NetEase NIM UIKit class TeamHelper (not served): written from this app's callers.
package com.netease.nim.uikit.business.team.helper;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;

public class TeamHelper {
    // The member's team nick, else the user's name.
    public static String getDisplayNameWithoutMe(String teamId, String account) {
        TeamMember m = NIMClient.getService(TeamService.class).queryTeamMemberBlock(teamId, account);
        return m != null && !TextUtils.isEmpty(m.getTeamNick()) ? m.getTeamNick() : UserInfoHelper.getUserDisplayName(account);
    }

    // As above, but "我" for the signed-in account.
    public static String getTeamMemberDisplayName(String teamId, String account) {
        return account != null && account.equals(NimUIKit.getAccount()) ? "我" : getDisplayNameWithoutMe(teamId, account);
    }
}
