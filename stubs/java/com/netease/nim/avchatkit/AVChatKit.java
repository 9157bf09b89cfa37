// Stand-in for the NetEase AVChatKit class AVChatKit: calls are a device, so an outgoing call is only recorded; written from this app's callers.
package com.netease.nim.avchatkit;

import android.content.Context;

import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.model.ITeamDataProvider;
import com.netease.nim.avchatkit.model.IUserInfoProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StandInServer;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.MessageImpl;

import java.util.ArrayList;

public class AVChatKit {
    // Nothing here reads the settings or providers: none is kept.
    public static void init(AVChatOptions avChatOptions) {
    }

    public static void setAccount(String a) {
    }

    public static void setContext(Context c) {
    }

    public static void setMainTaskLaunching(boolean launching) {
    }

    public static void setUserInfoProvider(IUserInfoProvider provider) {
    }

    public static void setTeamDataProvider(ITeamDataProvider provider) {
    }

    // No call can connect here: the attempt lands in the session as a cancelled call record.
    public static void outgoingCall(Context context, String account, String displayName, int callType, int source) {
        record(account, SessionTypeEnum.P2P, AVChatType.typeOfValue(callType));
    }

    public static void outgoingTeamCall(Context context, boolean receivedCall, String teamId, String roomName,
                                        ArrayList<String> accounts, String teamName) {
        record(teamId, SessionTypeEnum.Team, AVChatType.VIDEO);
    }

    private static void record(String sessionId, SessionTypeEnum type, AVChatType callType) {
        MessageImpl m = new MessageImpl(sessionId, type, MsgTypeEnum.avchat, StandInServer.account(), "",
                new AVChatAttachment(callType, AVChatRecordState.Canceled, 0));
        m.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocal(m, true);
    }
}
