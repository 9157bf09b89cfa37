// Stand-in for the NetEase NIM UIKit class UserInfoHelper (not served): written from this app's callers.
package com.netease.nim.uikit.business.uinfo;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class UserInfoHelper {
    // The user's name, or the account when no name is known.
    public static String getUserDisplayName(String account) {
        UserInfo u = NimUIKit.getUserInfoProvider().getUserInfo(account);
        return u != null && !TextUtils.isEmpty(u.getName()) ? u.getName() : account;
    }

    // A team session is titled with the team's name.
    public static String getUserTitleName(String id, SessionTypeEnum type) {
        if (type == SessionTypeEnum.Team) {
            Team t = NimUIKit.getTeamProvider().getTeamById(id);
            return t == null ? id : t.getName();
        }
        return getUserDisplayName(id);
    }
}
