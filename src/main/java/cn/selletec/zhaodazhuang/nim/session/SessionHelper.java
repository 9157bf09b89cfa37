/*
 * Wires the chat features of the NetEase IM SDK and UI kit into the app, and opens the one-to-one
 * and team chat screens. init() runs once at startup. It registers a parser for custom attachments
 * and the view holders that draw those attachment classes. It also installs the session listener,
 * the forward and revoke filters, the revoke observer and the recent-contact customization. The
 * per-session customizations for team and one-to-one chats are built lazily into static fields,
 * and the same instances are reused by every later chat screen. The static popup menu fields are
 * rebuilt each time initPopupWindow opens the session menu.
 */
package cn.selletec.zhaodazhuang.nim.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.contact.ContactDetailActivity;
import cn.selletec.zhaodazhuang.activity.session.GroupDetailActivity;
import cn.selletec.zhaodazhuang.activity.session.ImP2PMessageActivity;
import cn.selletec.zhaodazhuang.activity.session.ImTeamMessageActivity;
import cn.selletec.zhaodazhuang.nim.action.AVCAction;
import cn.selletec.zhaodazhuang.nim.action.FileAction;
import cn.selletec.zhaodazhuang.nim.action.LocationAction;
import cn.selletec.zhaodazhuang.nim.action.PicAction;
import cn.selletec.zhaodazhuang.nim.action.TeamAVChatAction;
import cn.selletec.zhaodazhuang.nim.action.VideoAction;
import cn.selletec.zhaodazhuang.nim.config.ZdzCache;
import cn.selletec.zhaodazhuang.nim.session.activitys.MessageHistoryActivity;
import cn.selletec.zhaodazhuang.nim.session.attach.StickerAttachment;
import cn.selletec.zhaodazhuang.nim.session.attach.ZdzAVChatAttachment;
import cn.selletec.zhaodazhuang.nim.session.attach.ZdzCollectAttachment;
import cn.selletec.zhaodazhuang.nim.session.attach.ZdzFileAttachment;
import cn.selletec.zhaodazhuang.nim.session.attach.ZdzImageAttachment;
import cn.selletec.zhaodazhuang.nim.session.attach.ZdzServiceDetailAttachment;
import cn.selletec.zhaodazhuang.nim.session.attach.ZdzSubmitOrderAttachment;
import cn.selletec.zhaodazhuang.nim.session.core.ZdzAttachParser;
import cn.selletec.zhaodazhuang.nim.session.search.SearchMessageActivity;
import cn.selletec.zhaodazhuang.nim.session.viewholder.MsgViewHolderAVChat;
import cn.selletec.zhaodazhuang.nim.session.viewholder.MsgViewHolderFile;
import cn.selletec.zhaodazhuang.nim.session.viewholder.MsgViewHolderSticker;
import cn.selletec.zhaodazhuang.nim.session.viewholder.MsgViewHolderTip;
import cn.selletec.zhaodazhuang.nim.session.viewholder.MsgViewHolderZdzFile;
import cn.selletec.zhaodazhuang.nim.session.viewholder.MsgZdzAVChatViewHolder;
import cn.selletec.zhaodazhuang.nim.session.viewholder.MsgZdzCollectViewHolder;
import cn.selletec.zhaodazhuang.nim.session.viewholder.MsgZdzCustomerImageViewHolder;
import cn.selletec.zhaodazhuang.nim.session.viewholder.MsgZdzServiceDetailViewHolder;
import cn.selletec.zhaodazhuang.nim.session.viewholder.MsgZdzSubmitOrderViewHolder;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.Utils;
import com.netease.nim.avchatkit.TeamAVChatProfile;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.wrapper.NimMessageRevokeObserver;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.popupmenu.NIMPopupMenu;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nim.uikit.impl.customization.DefaultRecentCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

public class SessionHelper {
    /**
     * Tags carried by each popup menu item and switched on by the listener below, so the four
     * values must stay distinct.
     */
    private static final int ACTION_HISTORY_QUERY = 0;
    private static final int ACTION_SEARCH_MESSAGE = 1;
    private static final int ACTION_CLEAR_MESSAGE = 2;
    private static final int ACTION_CLEAR_P2P_MESSAGE = 3;
    /**
     * Both fields are replaced on every initPopupWindow call, so they only ever hold the most
     * recently opened menu and its items.
     */
    private static NIMPopupMenu popupMenu;
    private static List<PopupMenuItem> menuItemList;

    // 是否使用本地反垃圾功能（通过第三方接口检查消息是否垃圾消息）
    public static final boolean USE_LOCAL_ANTISPAM = true;

    /**
     * ************************ 初始化 ******************
     */
    public static void init() {
        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new ZdzAttachParser());
        // The parser registered just above turns incoming custom messages into the attachment
        // classes that the view holders registered here are keyed by.
        registerViewHolders();
        setSessionListener();
        registerMsgForwardFilter();
        registerMsgRevokeFilter();
        registerMsgRevokeObserver();
        NimUIKit.setRecentCustomization(getRecentCustomization());
    }

    /**
     * ************************ 会话界面 ******************
     */
    // 启动单聊
    public static void startP2PSession(Context context, String account) {
        // When the client status reports it will not log in automatically, a "logout" event is
        // posted on the bus and no chat screen is opened.
        if(NIMClient.getStatus().wontAutoLogin()) {
            BusUtils.post("logout");
        }else {
            // Passes a null anchor message to the three-argument overload.
            startP2PSession(context, account, null);
        }
    }

    // 启动单聊
    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        // This overload skips the login-status check, so callers that pass an anchor open the
        // screen directly.
        ImP2PMessageActivity.start(context, account, getP2pCustomization(), anchor);
    }

    // 启动群聊
    public static void startTeamSession(Context context, String tid) {
        startTeamSession(context, tid, null);
    }

    // 启动群聊
    public static void startTeamSession(Context context, String tid, IMMessage anchor) {
        // Uses the shared team customization for this team id and passes null as the fourth
        // argument.
        ImTeamMessageActivity.start(context, tid, getTeamCustomization(tid), null, anchor);
    }

    // 最近会话：群聊进群聊，否则进单聊
    public static void startSession(Context context, RecentContact recent) {
        // Any session type other than Team takes the one-to-one path, which includes the
        // auto-login check.
        if (recent.getSessionType() == SessionTypeEnum.Team) {
            startTeamSession(context, recent.getContactId());
        } else {
            startP2PSession(context, recent.getContactId());
        }
    }

    /**
     * ************************ 定制化 ******************
     */

    // 群聊
    private static SessionCustomization normalTeamCustomization;
    private static SessionCustomization advancedTeamCustomization;
    private static SessionCustomization robotCustomization;

    /**
     * Handles clicks on the session popup menu. Each item carries its own context, session id and
     * session type, so one static listener serves menus for every session.
     */
    private static NIMPopupMenu.MenuItemClickListener listener = item -> {
        switch (item.getTag()){
            case ACTION_HISTORY_QUERY: {
                // Opens the message history screen for the item's session.
                MessageHistoryActivity.start(item.getContext(), item.getSessionId(),
                        item.getSessionTypeEnum());
            }
            break;
            case ACTION_SEARCH_MESSAGE: {
                // Opens the message search screen scoped to the item's session.
                SearchMessageActivity.start(item.getContext(), item.getSessionId(),
                        item.getSessionTypeEnum());
            }
            break;
            case ACTION_CLEAR_MESSAGE: {
                // This local listener shadows the static field of the same name only inside this
                // case.
                EasyAlertDialogHelper.OnDialogActionListener listener = new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doOkAction() {
                        // Runs only after the user confirms; cancelling leaves the history
                        // untouched.
                        NIMClient.getService(MsgService.class).clearChattingHistory(item.getSessionId(),
                                item.getSessionTypeEnum());
                        // The panel helper is notified with the same session id right after the
                        // clear.
                        MessageListPanelHelper.getInstance().notifyClearMessages(item.getSessionId());
                    }

                    @Override
                    public void doCancelAction() {
                    }
                };

                // The third argument is true and no title is given; only the question text is
                // shown.
                EasyAlertDialogHelper.createOkCancelDiolag(item.getContext(), null, "确定要清空吗？", true, listener).show();
            }
            break;
            case ACTION_CLEAR_P2P_MESSAGE: {
                // Offers three choices: clear server history, clear it with false passed as the
                // extra argument, or cancel.
                String title = item.getContext().getString(R.string.message_p2p_clear_tips);
                CustomAlertDialog alertDialog = new CustomAlertDialog(item.getContext());
                alertDialog.setTitle(title);
                alertDialog.addItem("确定", new CustomAlertDialog.onSeparateItemClickListener() {
                    @Override
                    public void onClick() {
                        // Uses the two-argument clearServerHistory, then notifies the panel helper
                        // just like the local clear does.
                        NIMClient.getService(MsgService.class).clearServerHistory(item.getSessionId(), item.getSessionTypeEnum());
                        MessageListPanelHelper.getInstance().notifyClearMessages(item.getSessionId());
                    }
                });
                alertDialog.addItem(item.getContext().getString(R.string.sure_keep_roam), new CustomAlertDialog.onSeparateItemClickListener() {
                    @Override
                    public void onClick() {
                        // Differs from the first choice only in passing false as the third
                        // argument.
                        NIMClient.getService(MsgService.class).clearServerHistory(item.getSessionId(), item.getSessionTypeEnum(),false);
                        MessageListPanelHelper.getInstance().notifyClearMessages(item.getSessionId());
                    }
                });
                // The cancel item does nothing; the dialog itself handles dismissal.
                alertDialog.addItem("取消", new CustomAlertDialog.onSeparateItemClickListener() {
                    @Override
                    public void onClick() {
                    }
                });
                alertDialog.show();
            }
            break;
        }
    };

    /**
     * 会话菜单：云消息记录、搜索、清空本地记录；单聊另可清空服务器记录
     */
    public static void initPopupWindow(Context context, View view, String sessionId, SessionTypeEnum sessionTypeEnum) {
        // Builds a fresh item list on each call, so items from a menu opened for another session
        // are never reused.
        menuItemList = new ArrayList<>();
        menuItemList.add(new PopupMenuItem(context, ACTION_HISTORY_QUERY, sessionId, sessionTypeEnum, "云消息记录"));
        menuItemList.add(new PopupMenuItem(context, ACTION_SEARCH_MESSAGE, sessionId, sessionTypeEnum, "搜索消息记录"));
        menuItemList.add(new PopupMenuItem(context, ACTION_CLEAR_MESSAGE, sessionId, sessionTypeEnum, "清空本地聊天记录"));
        // Only one-to-one sessions get the fourth item. For example, a Team session shows three
        // items and a P2P session shows four.
        if (sessionTypeEnum == SessionTypeEnum.P2P) {
            menuItemList.add(new PopupMenuItem(context, ACTION_CLEAR_P2P_MESSAGE, sessionId, sessionTypeEnum, "清空服务器聊天记录"));
        }
        popupMenu = new NIMPopupMenu(context, menuItemList, listener);
        popupMenu.show(view);
    }

    /**
     * Builds the team customization on the first call and returns that same instance for every
     * team after that. The sessionId argument only triggers a cache lookup.
     */
    public static SessionCustomization getTeamCustomization(String sessionId) {
        if (normalTeamCustomization == null) {
            // This video action is not placed in the actions list. It receives account selection
            // results through the listener below.
            TeamAVChatAction teamAVChatAction = new TeamAVChatAction(AVChatType.VIDEO);
            // Registers the team audio/video profile observer once, when the shared customization
            // is first built.
            TeamAVChatProfile.sharedInstance().registerObserver(true);
            ArrayList<BaseAction> actions = new ArrayList<>();
            // The team "+" panel gets the room actions: picture, video, audio call, file and
            // location.
            actions.addAll(getRoomChatActions());

            // Forwards account selection success and failure to the team video action.
            // initPopupWindow is left empty for team sessions.
            SessionTeamCustomization.SessionTeamCustomListener listener = new SessionTeamCustomization.SessionTeamCustomListener() {
                @Override
                public void onSelectedAccountsResult(ArrayList<String> accounts) {
                    teamAVChatAction.onSelectedAccountsResult(accounts);
                }

                @Override
                public void onSelectedAccountFail() {
                    teamAVChatAction.onSelectedAccountFail();
                }

                @Override
                public void initPopupWindow(Context context, View anchor, String teamId, SessionTypeEnum type) {
                }
            };

            // The overridden check runs before each send. Because USE_LOCAL_ANTISPAM is true,
            // every team message goes through checkLocalAntiSpam.
            normalTeamCustomization = new SessionTeamCustomization(listener) {
                @Override
                public boolean isAllowSendMessage(final IMMessage message) {
                    if (!USE_LOCAL_ANTISPAM) {
                        return true;
                    } else {
                        return checkLocalAntiSpam(message);
                    }
                }
            };
            normalTeamCustomization.actions = actions;


            ArrayList<SessionCustomization.OptionsButton> buttons = new ArrayList<>();
            // The more button receives the team id in its account parameter. It opens the group
            // detail screen only if the provider returns a team that isMyTeam reports as joined;
            // otherwise a toast is shown.
            SessionCustomization.OptionsButton moreOption = new SessionCustomization.OptionsButton() {
                @Override
                public void onClick(final Context context, View view, final String account) {
                    final Team team = NimUIKit.getTeamProvider().getTeamById(account);
                    if (team != null && team.isMyTeam()) {
                        GroupDetailActivity.start(context, account);
                    } else {
                        //如果此时还是被踢出或者群被解散状态
                        ToastHelper.showToast(context, R.string.team_invalid_tip);
                    }
                }
            };
            moreOption.iconId = R.drawable.icon_more;
            buttons.add(moreOption);
            normalTeamCustomization.buttons = buttons;


        }

        if (!TextUtils.isEmpty(sessionId)) {
            Team team = TeamDataCache.getInstance().getTeamById(sessionId);
            if (team != null) {
                if (team.getType() == TeamTypeEnum.Advanced) {
                    return normalTeamCustomization;
                } else {
                    return normalTeamCustomization;
                }
            }
        }

        return normalTeamCustomization;
    }

    // 单聊
    private static SessionCustomization p2pCustomization;
    private static SessionCustomization myP2pCustomization;

    /**
     * Lazily builds the one-to-one customization with an anti-spam send check, sticker
     * attachments, the "+" panel actions and a more button that opens the contact detail screen.
     */
    public static SessionCustomization getP2pCustomization() {
        if (p2pCustomization == null) {
            p2pCustomization = new SessionCustomization() {
                @Override
                public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                    super.onActivityResult(activity, requestCode, resultCode, data);
                }

                @Override
                public boolean isAllowSendMessage(final IMMessage message) {
                    if (!USE_LOCAL_ANTISPAM) {
                        return true;
                    } else {
                        return checkLocalAntiSpam(message);
                    }
                }

                @Override
                public MsgAttachment createStickerAttachment(String category, String item) {
                    return new StickerAttachment(category, item);
                }
            };

            // 定制+按钮
            ArrayList<BaseAction> actions = new ArrayList<BaseAction>(16);
            // One-to-one chats get the four actions from getP2pActions; the audio call action
            // appears only in the room list.
            actions.addAll(getP2pActions());

            DefaultP2PSessionCustomization customization = new DefaultP2PSessionCustomization();
            customization.backgroundColor = Utils.getApp().getResources().getColor(R.color.color_f5f5f5);

            ArrayList<SessionCustomization.OptionsButton> buttons = new ArrayList<>();
            SessionCustomization.OptionsButton moreOption = new SessionCustomization.OptionsButton() {
                @Override
                public void onClick(final Context context, View view, final String account) {
                    // The account passed to the button is the chat partner, whose contact detail
                    // screen opens.
                    ContactDetailActivity.start(context, account);
                }
            };
            moreOption.iconId = R.drawable.icon_more;
            buttons.add(moreOption);

            p2pCustomization.buttons = buttons;
            // 定制+号扩展按钮
            p2pCustomization.actions = actions;
        }
        return p2pCustomization;
    }

    /**
     * The room list holds five actions; the one-to-one list below holds four.
     */
    private static List<BaseAction> getRoomChatActions() {
        List<BaseAction> actions = new ArrayList<>();
        actions.add(new PicAction(R.drawable.action_5_pic, R.string.action_picture));
        actions.add(new VideoAction());
        actions.add(new AVCAction(AVChatType.AUDIO));
        actions.add(new FileAction());
        actions.add(new LocationAction());
        return actions;
    }

    private static List<BaseAction> getP2pActions() {
        List<BaseAction> actions = new ArrayList<>();
        actions.add(new PicAction(R.drawable.action_5_pic, R.string.action_picture));
        actions.add(new VideoAction());
        actions.add(new FileAction());
        actions.add(new LocationAction());
        return actions;
    }

    /**
     * 通过本地反垃圾决策消息的方法, 对于不通过的消息，将相应字段修改。
     *
     * @param message 即将发送的消息实体
     * @return true 允许发送 false 应用层放弃该消息的发送
     */
    private static boolean checkLocalAntiSpam(IMMessage message) {
        // Passes the message text and "**" to the SDK's local check. A null result counts as
        // operator 0, so the message is sent unchanged.
        LocalAntiSpamResult antiSpamResult = NIMClient.getService(MsgService.class).checkLocalAntiSpam(message.getContent(), "**");
        // The operator picks the outcome. For example, a result with operator 1 replaces the
        // message content with the checked content and still sends it.
        int operator = antiSpamResult == null ? 0 : antiSpamResult.getOperator();
        switch (operator) {
            // Operators 0, 1 and 3 allow the send; only 2 blocks it.
            case 0:
                // 没有命中，或者初始状态
                return true;
            case 1:
                // 本地替换
                message.setContent(antiSpamResult.getContent());
                return true;
            case 2:
                // 本地直接屏蔽该消息
                return false;
            case 3:
                // 交给第三方反垃圾服务器判断
                message.setClientAntiSpam(true);
                return true;
        }

        // Any operator outside 0–3 also allows the send.
        return true;
    }

    private static RecentCustomization recentCustomization;
    /**
     * ****************************** 最近联系人列表布局定制 **************************
     */

    private static RecentCustomization  getRecentCustomization() {
        // Built once and handed to the UI kit by init, so the override applies to every
        // recent-contact list.
        if (recentCustomization == null) {
            recentCustomization = new DefaultRecentCustomization() {
                @Override
                public String getDefaultDigest(RecentContact recent) {
                    // Only audio/video call records get custom digest text; every other message
                    // type uses the default digest.
                    switch (recent.getMsgType()) {
                        case avchat:
                            AVChatAttachment attachment = (AVChatAttachment) recent.getAttachment();
                            // A missed call shows "[未接…]" only when someone else made it. A missed
                            // call the current account made falls through to the plain label in
                            // the last branch.
                            if (attachment.getState() == AVChatRecordState.Missed && (!recent.getFromAccount().equals(NimUIKit.getAccount()))) {
                                StringBuilder sb = new StringBuilder("[未接");
                                if (attachment.getType() == AVChatType.VIDEO) {
                                    sb.append("视频电话]");
                                } else {
                                    sb.append("音频电话]");
                                }
                                return sb.toString();
                            } else if (attachment.getState() == AVChatRecordState.Success) {
                                // A finished call shows its type followed by the duration from
                                // TimeUtil.secToTime on the attachment's duration.
                                StringBuilder sb = new StringBuilder();
                                if (attachment.getType() ==  AVChatType.VIDEO) {
                                    sb.append("[视频电话]: ");
                                } else {
                                    sb.append("[音频电话]: ");
                                }
                                sb.append(TimeUtil.secToTime(attachment.getDuration()));
                                return sb.toString();
                            } else {
                                // Any other state, or a missed outgoing call, shows just the call
                                // type with no duration.
                                if (attachment.getType() ==  AVChatType.VIDEO) {
                                    return "[视频电话]";
                                } else {
                                    return "[音频电话]";
                                }
                            }
                        default:
                            return super.getDefaultDigest(recent);
                    }
                }

            };
        }
        return recentCustomization;
    }

    private static void registerMsgForwardFilter() {
        // Returns true for messages that may not be forwarded.
        NimUIKit.setMsgForwardFilter(new MsgForwardFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                // Audio and call-record messages are compared by their numeric type value and are
                // always excluded from forwarding.
                if (message.getMsgType().getValue() == MsgTypeEnum.audio.getValue()) {
                    return true;
                } else if (message.getMsgType().getValue() == MsgTypeEnum.avchat.getValue()) {
                    return true;
                } else if (message.getMsgType() == MsgTypeEnum.custom) {
                    if (message.getAttachment() != null) {
                        if (message.getAttachment() instanceof FileAttachment) {
                            return false;
                        } else if (message.getAttachment() instanceof ZdzFileAttachment) {
                            return false;
                        } else {
                            return true;
                        }
                    } else {
                        return false;
                    }
                } else {
                    // All remaining types, such as text or image, can be forwarded.
                    return false;
                }
            }
        });
    }

    private static void registerMsgRevokeFilter() {
        NimUIKit.setMsgRevokeFilter(new MsgRevokeFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                // Call records can never be revoked.
                if ((message.getAttachment() != null && message.getAttachment() instanceof AVChatAttachment)) {
                    return true;
                }
                // A message is also ignored when its session id equals the account cached in
                // ZdzCache, which makes that session not revocable.
                if (ZdzCache.getAccount().equals(message.getSessionId())) {
                    return true;
                }
                return false;
            }
        });
    }

    private static void registerMsgRevokeObserver() {
        // The second argument, true, registers the observer for the whole app lifetime.
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(new NimMessageRevokeObserver(), true);
    }

    /**
     * Maps each attachment class to the view holder that draws it. A new custom attachment needs
     * both a case in ZdzAttachParser and an entry here.
     */
    private static void registerViewHolders() {
        NimUIKit.registerMsgItemViewHolder(ZdzAVChatAttachment.class, MsgZdzAVChatViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(FileAttachment.class, MsgViewHolderFile.class);
        NimUIKit.registerMsgItemViewHolder(ZdzFileAttachment.class, MsgViewHolderZdzFile.class);
        NimUIKit.registerMsgItemViewHolder(ZdzServiceDetailAttachment.class,MsgZdzServiceDetailViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(ZdzCollectAttachment.class,MsgZdzCollectViewHolder.class);//收藏
        NimUIKit.registerMsgItemViewHolder(ZdzImageAttachment.class,MsgZdzCustomerImageViewHolder.class);
        // Tip messages have their own registration call instead of an attachment-class mapping.
        NimUIKit.registerTipMsgViewHolder(MsgViewHolderTip.class);
        NimUIKit.registerMsgItemViewHolder(AVChatAttachment.class, MsgViewHolderAVChat.class);
        NimUIKit.registerMsgItemViewHolder(StickerAttachment.class, MsgViewHolderSticker.class);
        NimUIKit.registerMsgItemViewHolder(ZdzSubmitOrderAttachment.class,MsgZdzSubmitOrderViewHolder.class);
    }

    private static void setSessionListener() {
        // Only avatar clicks act: they open the sender's contact detail screen. Long clicks and
        // read-receipt clicks are left as no-ops.
        NimUIKit.setSessionListener(new SessionEventListener() {
            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
                //头像点击
                ContactDetailActivity.start(context, message.getFromAccount());
            }

            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {
                //头像长按
            }

            @Override
            public void onAckMsgClicked(Context context, IMMessage message) {
                //已读回执事件处理
            }

        });
    }
}
