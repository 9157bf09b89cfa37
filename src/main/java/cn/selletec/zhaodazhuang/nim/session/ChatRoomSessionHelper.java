package cn.selletec.zhaodazhuang.nim.session;

import android.content.Context;

/**
 * 聊天室会话
 */
public class ChatRoomSessionHelper {

    /**
     * The app has no chat-room screen, so there is nothing to customise.
     */
    public static void init() {
    }

    // 启动群聊
    public static void startTeamSession(Context context, String teamId) {
        SessionHelper.startTeamSession(context, teamId);
    }
}
