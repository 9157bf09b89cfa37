// Stand-in-only entry of the in-memory NetEase NIM SDK stand-in (no such class in the SDK): lets a test act as the IM server.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public final class StandInServer {
    // An incoming message, sent by the peer of a P2P session or else by its own from account.
    public static void deliver(IMMessage incoming) {
        deliver(incoming.getSessionType() == SessionTypeEnum.P2P ? incoming.getSessionId() : incoming.getFromAccount(), incoming);
    }

    // Stored in its session and handed to the receive observers on the main looper.
    public static void deliver(String fromAccount, IMMessage incoming) {
        Services.IMPL.deliver(fromAccount, incoming);
    }

    // Creates or replaces a team; members lacking the signed-in account make it not "my team".
    public static void createTeam(String teamId, String name, List<String> accounts) {
        Services.IMPL.createTeam(teamId, name, accounts);
    }

    public static void putUser(String account, String name) {
        Services.IMPL.putUser(account, name);
    }

    // A copy of a session's messages on this device, oldest first.
    public static List<IMMessage> messages(String sessionId, SessionTypeEnum type) {
        return Services.IMPL.messages(sessionId, type);
    }

    // The signed-in account, null when signed out.
    public static String account() {
        return Services.IMPL.account;
    }

    // Another device logs the account in or out: subscribers of its online state get the event.
    public static void setOnline(String account, boolean online) {
        Services.IMPL.setOnline(account, online);
    }

    // The server signs the client out: observers of the online status get KICKOUT.
    public static void kickOut() {
        Services.IMPL.kickOut();
    }

    // Drops messages, unread counts and other devices' online marks; teams and users, which the backend makes, stay.
    public static void reset() {
        Services.IMPL.reset();
    }
}
