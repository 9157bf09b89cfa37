// Stand-in for the NetEase NIM SDK services (not served): one in-memory object behind every service interface, written from this app's callers.
package com.netease.nimlib.sdk;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.event.EventSubscribeService;
import com.netease.nimlib.sdk.event.EventSubscribeServiceObserver;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.MessageImpl;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Every service call lands on this one object, which keeps sessions, teams, users and online marks
 * in this process's memory, where the NIM SDK works through NetEase's servers; data only appears
 * as this app's own code feeds it through deliver, createTeam, putUser and setOnline.
 */
final class Services implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve,
        TeamService, TeamServiceObserver, UserService, UserServiceObserve, EventSubscribeService, EventSubscribeServiceObserver {
    static final Services IMPL = new Services();
    private static final OkHttpClient HTTP = new OkHttpClient(); // the uploads' one client

    // Server side; messages, unread counts and online marks kept until StandInServer.reset(). Sessions are keyed
    // "type/id", the latest active last: this device's copy, and the server's copy of what was sent and delivered.
    private final LinkedHashMap<String, List<IMMessage>> sessions = new LinkedHashMap<>();
    private final LinkedHashMap<String, List<IMMessage>> cloud = new LinkedHashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private final Map<String, TeamImpl> teams = new LinkedHashMap<>();
    private final Map<String, UserImpl> users = new LinkedHashMap<>();
    private final Set<String> online = new HashSet<>(); // logged in on other devices
    // Client side, renewed by NIMClient.init.
    volatile String account;
    volatile StatusCode status = StatusCode.UNLOGIN;
    private MsgAttachmentParser parser;
    private String chatting;
    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new ArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();
    private final List<Observer<RevokeMsgNotification>> revokeObservers = new ArrayList<>();
    private final List<Observer<StatusCode>> onlineObservers = new ArrayList<>();
    private final List<Observer<List<Team>>> teamObservers = new ArrayList<>();
    private final List<Observer<List<TeamMember>>> memberObservers = new ArrayList<>();
    private final List<Observer<List<NimUserInfo>>> userObservers = new ArrayList<>();
    private final List<Observer<List<Event>>> eventObservers = new ArrayList<>();
    private final Set<String> subscribed = new HashSet<>();

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // Account and token both given.
    private static boolean valid(LoginInfo info) {
        return info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken());
    }

    private static String key(String id, SessionTypeEnum type) {
        return type.getValue() + "/" + id;
    }

    private static String key(IMMessage m) {
        return key(m.getSessionId(), m.getSessionType());
    }

    private synchronized <T> void register(List<Observer<T>> list, Observer<T> observer, boolean register) {
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }

    // Observers registered when the event is handled on the main looper get it.
    private <T> void fire(final List<Observer<T>> list, final T event) {
        post(() -> {
            List<Observer<T>> copy;
            synchronized (Services.this) {
                copy = new ArrayList<>(list);
            }
            for (Observer<T> o : copy) {
                o.onEvent(event);
            }
        });
    }

    synchronized void start(LoginInfo info) {
        for (List<?> l : new List<?>[]{receiveObservers, statusObservers, recentObservers, revokeObservers,
                onlineObservers, teamObservers, memberObservers, userObservers, eventObservers}) {
            l.clear();
        }
        subscribed.clear();
        parser = null;
        chatting = null;
        boolean ok = valid(info);
        account = ok ? info.getAccount() : null;
        status = ok ? StatusCode.LOGINED : StatusCode.UNLOGIN;
    }

    synchronized void reset() {
        sessions.clear();
        cloud.clear();
        unread.clear();
        online.clear();
    }

    // ---- auth

    public synchronized AbortableFuture<LoginInfo> login(LoginInfo info) {
        // Any non-empty account and token signs in at once here, while the NIM SDK checks them
        // against its server and can report a failure later.
        if (!valid(info)) {
            return new Done<>(302, null);
        }
        account = info.getAccount();
        setStatus(StatusCode.LOGINED);
        return new Done<>(200, info);
    }

    synchronized void kickOut() {
        account = null;
        setStatus(StatusCode.KICKOUT);
    }

    public synchronized void logout() {
        account = null;
        setStatus(StatusCode.UNLOGIN);
    }

    private void setStatus(StatusCode s) {
        status = s;
        fire(onlineObservers, s);
    }

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        register(onlineObservers, observer, register);
    }

    // ---- messages

    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser p) {
        parser = p;
    }

    private static void store(LinkedHashMap<String, List<IMMessage>> sessions, IMMessage m) {
        String k = key(m);
        List<IMMessage> list = sessions.remove(k);
        if (list == null) {
            list = new ArrayList<>();
        }
        sessions.put(k, list);
        for (IMMessage old : list) {
            if (old.isTheSame(m)) {
                return;
            }
        }
        list.add(m);
    }

    private int unreadOf(String k) {
        Integer n = unread.get(k);
        return n == null ? 0 : n;
    }

    private List<RecentContact> recentOf(String k) {
        List<IMMessage> l = sessions.get(k);
        if (l == null || l.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<RecentContact>(Collections.singletonList(new Recent(l.get(l.size() - 1), unreadOf(k))));
    }

    private void changed(String k) {
        fire(recentObservers, recentOf(k));
    }

    // The file is uploaded outside the lock: the backend's upload waits for its store, whose calls may be
    // waiting for this lock to register a user.
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        MessageImpl m = (MessageImpl) message;
        if (m.getAttachment() instanceof FileAttachment) {
            FileAttachment f = (FileAttachment) m.getAttachment();
            if (f.getUrl() == null && f.getPath() != null) {
                f.setUrl(upload(new File(f.getPath())));
            }
        }
        synchronized (this) {
            // Not signed in: kept as failed, code 1000.
            m.setStatus(account == null ? MsgStatusEnum.fail : MsgStatusEnum.success);
            store(sessions, m);
            if (account != null) {
                store(cloud, m);
            }
            fire(statusObservers, message);
            changed(key(m));
            return new Done<>(account == null ? 1000 : 200, null);
        }
    }

    // A received custom attachment is rebuilt through the registered parser.
    synchronized void deliver(String from, IMMessage message) {
        MessageImpl m = (MessageImpl) message;
        m.setFromAccount(from);
        m.setDirect(MsgDirectionEnum.In);
        m.setStatus(MsgStatusEnum.success);
        MsgAttachment a = m.getAttachment();
        if (parser != null && m.getMsgType() == MsgTypeEnum.custom && a != null) {
            m.setAttachment(parser.parse(a.toJson(false)));
        }
        store(sessions, m);
        store(cloud, m);
        String k = key(m);
        if (!k.equals(chatting)) {
            unread.put(k, unreadOf(k) + 1);
        }
        fire(receiveObservers, Collections.singletonList(message));
        changed(k);
    }

    public synchronized InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        store(sessions, message);
        if (notify) {
            fire(receiveObservers, Collections.singletonList(message));
            changed(key(message));
        }
        return new Done<>(200, null);
    }

    public synchronized InvocationFuture<Void> revokeMessage(IMMessage message) {
        List<IMMessage> list = sessions.get(key(message));
        boolean found = list != null && list.removeIf(m -> m.isTheSame(message));
        if (!found) {
            return new Done<>(404, null);
        }
        List<IMMessage> sent = cloud.get(key(message));
        if (sent != null) {
            sent.removeIf(m -> m.isTheSame(message));
        }
        fire(revokeObservers, new RevokeMsgNotification(message));
        changed(key(message));
        return new Done<>(200, null);
    }

    // Callers pass an empty anchor of time 0, which stands for now, and QUERY_OLD: the anchor only names the session.
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        return query(sessions.get(key(anchor)), limit, asc);
    }

    // The server's copy, newest first from the anchor (now) back; nothing is kept on this device (persist).
    public synchronized InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        return query(cloud.get(key(anchor)), limit, false);
    }

    // The newest limit messages, oldest first when asc.
    private static Done<List<IMMessage>> query(List<IMMessage> all, int limit, boolean asc) {
        List<IMMessage> r = all == null ? new ArrayList<>() : new ArrayList<>(all.subList(Math.max(0, all.size() - limit), all.size()));
        if (!asc) {
            Collections.reverse(r);
        }
        return new Done<>(200, r);
    }

    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> r = new ArrayList<>();
        for (String k : sessions.keySet()) {
            r.addAll(0, recentOf(k));
        }
        return new Done<>(200, r);
    }

    public synchronized void clearUnreadCount(String id, SessionTypeEnum type) {
        unread.remove(key(id, type));
        changed(key(id, type));
    }

    public synchronized void setChattingAccount(String id, SessionTypeEnum type) {
        chatting = id == null ? null : key(id, type);
        if (id != null) {
            clearUnreadCount(id, type);
        }
    }

    public synchronized void clearChattingHistory(String id, SessionTypeEnum type) {
        sessions.remove(key(id, type));
        unread.remove(key(id, type));
        changed(key(id, type));
    }

    // The server's copy goes, and this device's with it.
    public void clearServerHistory(String id, SessionTypeEnum type) {
        clearServerHistory(id, type, true);
    }

    public synchronized void clearServerHistory(String id, SessionTypeEnum type, boolean sync) {
        cloud.remove(key(id, type));
        clearChattingHistory(id, type);
    }

    // No hit: this server has no word library.
    public LocalAntiSpamResult checkLocalAntiSpam(String content, String replacement) {
        return new LocalAntiSpamResult(0, content);
    }

    private static List<IMMessage> hits(List<IMMessage> list, String keyword) {
        List<IMMessage> r = new ArrayList<>();
        for (IMMessage m : list) {
            if (!TextUtils.isEmpty(keyword) && m.getMsgType() == MsgTypeEnum.text && m.getContent() != null && m.getContent().contains(keyword)) {
                r.add(m);
            }
        }
        return r;
    }

    public synchronized List<MsgIndexRecord> searchAllSessionBlock(String keyword, int limit) {
        List<MsgIndexRecord> r = new ArrayList<>();
        for (List<IMMessage> list : sessions.values()) {
            List<IMMessage> h = hits(list, keyword);
            if (!h.isEmpty() && r.size() < limit) {
                r.add(new MsgIndexRecord(h.get(h.size() - 1), h.size(), keyword));
            }
        }
        return r;
    }

    synchronized List<IMMessage> messages(String id, SessionTypeEnum type) {
        List<IMMessage> l = sessions.get(key(id, type));
        return l == null ? new ArrayList<>() : new ArrayList<>(l);
    }

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        register(receiveObservers, observer, register);
    }

    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        register(statusObservers, observer, register);
    }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        register(recentObservers, observer, register);
    }

    public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
        register(revokeObservers, observer, register);
    }

    // The upload, as NIM's: the file goes to the app's file host when zdz.server names one (its url comes back,
    // none when it fails), else it is served from its own path.
    private static String upload(File file) {
        String host = System.getProperty("zdz.server");
        if (host == null) {
            return Uri.fromFile(file).toString();
        }
        Request put = new Request.Builder().url(host + "/nim/upload?name=" + Uri.encode(file.getName())).post(RequestBody.create(null, file)).build();
        try (Response r = HTTP.newCall(put).execute()) {
            return r.isSuccessful() ? r.body().string() : null;
        } catch (IOException e) {
            return null;
        }
    }

    // ---- teams

    synchronized void createTeam(String id, String name, List<String> accounts) {
        TeamImpl t = new TeamImpl(id, name, new ArrayList<>(accounts));
        teams.put(id, t);
        fire(teamObservers, Collections.<Team>singletonList(t));
        fire(memberObservers, members(t));
    }

    private static List<TeamMember> members(TeamImpl t) {
        List<TeamMember> r = new ArrayList<>();
        for (String a : t.accounts) {
            r.add(new MemberImpl(t.id, a));
        }
        return r;
    }

    // Not signed in: code 1000.
    public synchronized InvocationFuture<Team> queryTeam(String teamId) {
        Team t = teams.get(teamId);
        return new Done<>(account == null ? 1000 : t == null ? 404 : 200, t);
    }

    public synchronized Team queryTeamBlock(String teamId) {
        return teams.get(teamId);
    }

    public synchronized List<Team> queryTeamListBlock() {
        List<Team> r = new ArrayList<>();
        for (TeamImpl t : teams.values()) {
            if (t.isMyTeam()) {
                r.add(t);
            }
        }
        return r;
    }

    public synchronized List<TeamMember> queryMemberListBlock(String teamId) {
        TeamImpl t = teams.get(teamId);
        return t == null ? new ArrayList<>() : members(t);
    }

    public synchronized TeamMember queryTeamMemberBlock(String teamId, String account) {
        TeamImpl t = teams.get(teamId);
        return t != null && t.accounts.contains(account) ? new MemberImpl(teamId, account) : null;
    }

    public void observeTeamUpdate(Observer<List<Team>> observer, boolean register) {
        register(teamObservers, observer, register);
    }

    public void observeMemberUpdate(Observer<List<TeamMember>> observer, boolean register) {
        register(memberObservers, observer, register);
    }

    // ---- users

    synchronized void putUser(String account, String name) {
        UserImpl u = new UserImpl(account, name);
        users.put(account, u);
        fire(userObservers, Collections.<NimUserInfo>singletonList(u));
    }

    public synchronized NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    public synchronized List<NimUserInfo> getAllUserInfo() {
        return new ArrayList<NimUserInfo>(users.values());
    }

    public void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register) {
        register(userObservers, observer, register);
    }

    // ---- online state: event type 1, value 1 logged in, 2 logged out

    private Event state(String a) {
        return new Event(1, a.equals(account) || online.contains(a) ? 1 : 2, a);
    }

    public synchronized InvocationFuture<List<String>> subscribeEvent(EventSubscribeRequest request) {
        List<Event> now = new ArrayList<>();
        for (String a : request.getPublishers()) {
            subscribed.add(a);
            now.add(state(a));
        }
        if (request.isSyncCurrentValue()) {
            fire(eventObservers, now);
        }
        // The returned list is always empty here, while the NIM SDK's result names the publishers
        // whose subscription failed.
        return new Done<>(200, new ArrayList<>());
    }

    synchronized void setOnline(String a, boolean on) {
        if (on) {
            online.add(a);
        } else {
            online.remove(a);
        }
        if (subscribed.contains(a)) {
            fire(eventObservers, Collections.singletonList(state(a)));
        }
    }

    public void observeEventChanged(Observer<List<Event>> observer, boolean register) {
        register(eventObservers, observer, register);
    }

    // ---- values

    // Already finished: the callback gets the outcome on the main looper (200 is success).
    static final class Done<T> implements AbortableFuture<T> {
        private final int code;
        private final T result;

        Done(int code, T result) {
            this.code = code;
            this.result = result;
        }

        public void setCallback(final RequestCallback<T> callback) {
            // This future never calls onException, which NIM SDK requests can end in, and a null
            // callback simply gets no outcome.
            if (callback != null) {
                post(() -> {
                    if (code == 200) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailed(code);
                    }
                });
            }
        }
    }

    private static final class Recent implements RecentContact {
        private final IMMessage last;
        private final int unread;

        Recent(IMMessage last, int unread) {
            this.last = last;
            this.unread = unread;
        }

        public String getContactId() {
            return last.getSessionId();
        }

        public String getFromAccount() {
            return last.getFromAccount();
        }

        public SessionTypeEnum getSessionType() {
            return last.getSessionType();
        }

        public MsgTypeEnum getMsgType() {
            return last.getMsgType();
        }

        public MsgAttachment getAttachment() {
            return last.getAttachment();
        }

        public String getContent() {
            return last.getContent();
        }

        public long getTime() {
            return last.getTime();
        }

        public int getUnreadCount() {
            return unread;
        }
    }

    private static final class TeamImpl implements Team {
        final String id;
        final String name;
        final List<String> accounts;

        TeamImpl(String id, String name, List<String> accounts) {
            this.id = id;
            this.name = name;
            this.accounts = accounts;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public TeamTypeEnum getType() {
            // Every team reports Advanced here, though NIM teams can also be Normal.
            return TeamTypeEnum.Advanced;
        }

        public int getMemberCount() {
            return accounts.size();
        }

        public boolean isMyTeam() {
            return accounts.contains(IMPL.account);
        }
    }

    private static final class MemberImpl implements TeamMember {
        private final String tid;
        private final String account;

        MemberImpl(String tid, String account) {
            this.tid = tid;
            this.account = account;
        }

        public String getTid() {
            return tid;
        }

        public String getAccount() {
            return account;
        }

        public String getTeamNick() {
            // A member never has a team nick here, unlike in NIM, so TeamHelper always falls back
            // to the user's display name.
            return null;
        }
    }

    private static final class UserImpl implements NimUserInfo {
        private final String account;
        private final String name;

        UserImpl(String account, String name) {
            this.account = account;
            this.name = name;
        }

        public String getAccount() {
            return account;
        }

        public String getName() {
            return name;
        }
    }
}
