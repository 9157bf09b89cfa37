// Stand-in for the NetEase NIM UIKit class NimUIKit (not served): plain Android views over the in-memory SDK stand-in, written from this app's callers.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.contact.ContactChangedObservable;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObservable;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.team.ITeamProvider;
import com.netease.nim.uikit.api.model.team.TeamChangedObservable;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.util.List;

public class NimUIKit {
    private static Context context;
    private static String account;
    private static LocationProvider locationProvider;
    private static OnlineStateContentProvider onlineStateContentProvider;
    private static MsgForwardFilter msgForwardFilter;
    private static MsgRevokeFilter msgRevokeFilter;
    private static RecentCustomization recentCustomization;
    private static SessionEventListener sessionListener;
    private static final OnlineStateChangeObservable onlineStateChangeObservable = new OnlineStateChangeObservable();
    private static final ContactChangedObservable contactChangedObservable = new ContactChangedObservable();
    private static final TeamChangedObservable teamChangedObservable = new TeamChangedObservable();

    // Users and teams come from the SDK.
    private static final IUserInfoProvider userInfoProvider = a -> NIMClient.getService(UserService.class).getUserInfo(a);

    /**
     * Each lookup goes straight to TeamService, blocking for the Block calls, unlike NIM UIKit's
     * default provider, which reads its team cache.
     */
    private static final ITeamProvider teamProvider = new ITeamProvider() {
        @Override
        public Team getTeamById(String teamId) {
            return NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
        }

        @Override
        public List<TeamMember> getTeamMemberList(String teamId) {
            return NIMClient.getService(TeamService.class).queryMemberListBlock(teamId);
        }

        @Override
        public void fetchTeamById(String teamId, final SimpleCallback<Team> callback) {
            NIMClient.getService(TeamService.class).queryTeam(teamId).setCallback(new RequestCallback<Team>() {
                @Override
                public void onSuccess(Team team) {
                    callback.onResult(true, team, 200);
                }

                @Override
                public void onFailed(int code) {
                    callback.onResult(false, null, code);
                }

                @Override
                public void onException(Throwable exception) {
                    callback.onResult(false, null, 0);
                }
            });
        }
    };

    // Runs after NIMClient.init, which dropped the SDK observers; UI observers start empty too.
    public static void init(Context c, UIKitOptions options) {
        // Only keeps the application context and starts the team and contact observables; the
        // options are not read, unlike NIM UIKit, whose init also sets up its caches and UI
        // settings from UIKitOptions.
        context = c.getApplicationContext();
        teamChangedObservable.start();
        contactChangedObservable.start();
    }

    // Complete once init has set the context.
    public static boolean isInitComplete() {
        return context != null;
    }

    public static Context getContext() {
        return context;
    }

    // Signs in to the SDK; on success the account becomes the UIKit's.
    public static AbortableFuture<LoginInfo> login(LoginInfo info, final RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(info);
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // Sets the account and nothing more, unlike NIM UIKit, which also starts loading
                // its data caches after login.
                account = param.getAccount();
                callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
        return future;
    }

    public static void logout() {
        // Only forgets the account, unlike NIM UIKit, which also clears its caches.
        account = null;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String a) {
        account = a;
    }

    /**
     * The provider returned asks UserService on every call, unlike NIM UIKit's default, which
     * reads its user cache.
     */
    public static IUserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static ITeamProvider getTeamProvider() {
        return teamProvider;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static LocationProvider getLocationProvider() {
        return locationProvider;
    }

    // No push here: the provider is not kept.
    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        onlineStateContentProvider = provider;
    }

    public static OnlineStateContentProvider getOnlineStateContentProvider() {
        return onlineStateContentProvider;
    }

    // Online state shows once a provider is set.
    public static boolean enableOnlineState() {
        return onlineStateContentProvider != null;
    }

    public static OnlineStateChangeObservable getOnlineStateChangeObservable() {
        return onlineStateChangeObservable;
    }

    public static ContactChangedObservable getContactChangedObservable() {
        return contactChangedObservable;
    }

    public static TeamChangedObservable getTeamChangedObservable() {
        return teamChangedObservable;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        MsgViewHolderFactory.register(attach, viewHolder);
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        MsgViewHolderFactory.registerTip(viewHolder);
    }

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        msgForwardFilter = filter;
    }

    public static MsgForwardFilter getMsgForwardFilter() {
        return msgForwardFilter;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        msgRevokeFilter = filter;
    }

    public static MsgRevokeFilter getMsgRevokeFilter() {
        return msgRevokeFilter;
    }

    public static void setRecentCustomization(RecentCustomization customization) {
        recentCustomization = customization;
    }

    public static RecentCustomization getRecentCustomization() {
        return recentCustomization;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }
}
