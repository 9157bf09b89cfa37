/*
 * Shows a team's profile: a toolbar, the team name with its member count, and one text row per
 * member, all read from the NimUIKit team provider for the teamId passed to start. The chat menu
 * opens the shared session popup for that team.
 */
package cn.selletec.zhaodazhuang.activity.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.nim.session.SessionHelper;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.activity.ToolBarOptions;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

/**
 * 群资料：群名称、成员，以及聊天记录的查看、搜索与清空
 */
public class GroupDetailActivity extends UI {

    public static void start(Context context, String teamId) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        ToolBarOptions options = new ToolBarOptions();
        options.titleString = "群资料";
        options.navigateId = R.drawable.icon_back;
        setToolBar(R.id.toolbar, options);

        final String teamId = getIntent().getStringExtra("teamId");
        // If the provider has no team for this id, the name line shows the raw id; otherwise it
        // shows the name and count, so a 12-member team named Sales shows Sales(12人).
        Team team = NimUIKit.getTeamProvider().getTeamById(teamId);
        ((TextView) findView(R.id.tv_team_name)).setText(team == null ? teamId : team.getName() + "(" + team.getMemberCount() + "人)");
        LinearLayout members = findView(R.id.ll_members);
        for (TeamMember m : NimUIKit.getTeamProvider().getTeamMemberList(teamId)) {
            TextView tv = new TextView(this);
            // These padding values are raw pixels, not dp, because setPadding takes pixels.
            tv.setPadding(24, 12, 24, 12);
            tv.setText(UserInfoHelper.getUserDisplayName(m.getAccount()));
            members.addView(tv);
        }
        findView(R.id.tv_chat_menu).setOnClickListener(v -> SessionHelper.initPopupWindow(this, v, teamId, SessionTypeEnum.Team));
    }
}
