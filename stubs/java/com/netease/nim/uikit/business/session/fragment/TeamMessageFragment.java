// Stand-in for the NetEase NIM UIKit class TeamMessageFragment (with this app's setCustomization(List<BaseAction>)) (not served): written from this app's callers.
package com.netease.nim.uikit.business.session.fragment;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

public class TeamMessageFragment extends MessageFragment {
    private Team team;

    public void setTeam(Team team) {
        this.team = team;
    }

    // Replaces the input panel's actions.
    public void setCustomization(List<BaseAction> actions) {
        setActions(actions);
    }

    // No sending once the user is out of the team.
    @Override
    public boolean sendMessage(IMMessage message) {
        if (team != null && !team.isMyTeam()) {
            ToastHelper.showToast(getActivity(), "您已不在该群");
            return false;
        }
        return super.sendMessage(message);
    }
}
