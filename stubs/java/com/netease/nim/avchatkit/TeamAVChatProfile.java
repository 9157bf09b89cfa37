// Stand-in for the NetEase AVChatKit class TeamAVChatProfile: no team calls arrive in memory, so the registration is not kept; written from this app's callers.
package com.netease.nim.avchatkit;

public class TeamAVChatProfile {
    private static final TeamAVChatProfile instance = new TeamAVChatProfile();

    public static TeamAVChatProfile sharedInstance() {
        return instance;
    }

    public void registerObserver(boolean register) {
    }
}
