/*
 * Opens the same team chat screen as ImTeamMessageActivity for chats reached from orders or the
 * "my" page; start passes the team id, customization, back-target class and anchor message
 * straight to ImTeamMessageActivity.start.
 */
package cn.selletec.zhaodazhuang.activity.session;

import android.app.Activity;
import android.content.Context;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 订单和"我的"页进入的群聊，与 ImTeamMessageActivity 是同一个界面。
 */
public class TeamMessageDefaultActivity extends ImTeamMessageActivity {

    public static void start(Context context, String tid, SessionCustomization customization,
                             Class<? extends Activity> backToClass, IMMessage anchor) {
        ImTeamMessageActivity.start(context, tid, customization, backToClass, anchor);
    }
}
