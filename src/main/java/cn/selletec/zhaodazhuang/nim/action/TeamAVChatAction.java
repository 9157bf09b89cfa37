/*
 * Chat-panel action for team audio or video calls. onClick checks the network and lists the team's
 * other members in a multi-choice dialog. The confirm button passes the ticked accounts to
 * onSelectedAccountsResult, which starts the call through AVChatKit; if nothing is ticked, a
 * prompt shows instead.
 */
package cn.selletec.zhaodazhuang.nim.action;

import android.app.AlertDialog;

import cn.selletec.zhaodazhuang.R;

import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;

/**
 * 群音视频：选群成员后发起多人通话
 */
public class TeamAVChatAction extends BaseAction {

    public TeamAVChatAction(AVChatType avChatType) {
        // AUDIO picks the voice icon and title; any other type gets the video ones.
        super(avChatType == AVChatType.AUDIO ? R.drawable.action_7_voice_call : R.drawable
                .action_9_video_call, avChatType == AVChatType.AUDIO ? R.string.action_voice_call : R.string.action_video_call);
    }

    @Override
    public void onClick() {
        if (!NetworkUtil.isNetAvailable(getActivity())) {
            ToastHelper.showToast(getActivity(), R.string.network_is_not_available);
            return;
        }
        // 可选的成员：本群除自己以外的人
        final ArrayList<String> accounts = new ArrayList<>();
        // getAccount here is the team id of the session this action belongs to.
        for (TeamMember member : NimUIKit.getTeamProvider().getTeamMemberList(getAccount())) {
            if (!member.getAccount().equals(NimUIKit.getAccount())) {
                accounts.add(member.getAccount());
            }
        }
        // names is filled index for index from accounts, so a ticked position maps back to the
        // same account.
        String[] names = new String[accounts.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = UserInfoHelper.getUserDisplayName(accounts.get(i));
        }
        // checked starts all false and is updated by the dialog listener, so it holds the ticks
        // when confirm is pressed.
        final boolean[] checked = new boolean[names.length];
        new AlertDialog.Builder(getActivity())
                .setTitle("选择通话成员")
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("确定", (dialog, which) -> {
                    ArrayList<String> selected = new ArrayList<>();
                    for (int i = 0; i < checked.length; i++) {
                        if (checked[i]) {
                            selected.add(accounts.get(i));
                        }
                    }
                    if (selected.isEmpty()) {
                        onSelectedAccountFail();
                    } else {
                        onSelectedAccountsResult(selected);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 发起群通话，房间名由群 id 和时间组成
     */
    public void onSelectedAccountsResult(ArrayList<String> accounts) {
        String teamId = getAccount();
        // The room name is team id, an underscore, then the current millis; for example, team 123
        // at 1000 ms gives 123_1000, so repeated calls from one team get different rooms.
        AVChatKit.outgoingTeamCall(getActivity(), false, teamId, teamId + "_" + System.currentTimeMillis(),
                accounts, NimUIKit.getTeamProvider().getTeamById(teamId).getName());
    }

    public void onSelectedAccountFail() {
        ToastHelper.showToast(getActivity(), "请选择通话成员");
    }
}
