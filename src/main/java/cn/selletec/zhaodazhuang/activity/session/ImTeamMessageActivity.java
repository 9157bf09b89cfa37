/*
 * Runs a team chat screen on top of the UIKit message activity. fragment() creates the
 * TeamMessageFragment that every later callback writes to, so it must exist before the server
 * reply or an observer event arrives. onCreate reads the team id from the intent and asks the app
 * server which services that group uses, which decides the input-panel actions. onResume reloads
 * the team profile from the UIKit cache or server, retrying after a re-login on code 1000, and
 * repeats the service request, so title, tip and actions refresh each time the screen returns.
 * Three observers registered in onCreate and released in onDestroy keep the team info and message
 * list current.
 */
package cn.selletec.zhaodazhuang.activity.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.ChatServiceTypeBean;
import cn.selletec.zhaodazhuang.nim.action.FileAction;
import cn.selletec.zhaodazhuang.nim.action.LawyerLetterAction;
import cn.selletec.zhaodazhuang.nim.action.LocationAction;
import cn.selletec.zhaodazhuang.nim.action.PicAction;
import cn.selletec.zhaodazhuang.nim.action.VideoAction;
import cn.selletec.zhaodazhuang.utils.SPUtil;

import com.blankj.utilcode.util.BarUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.fragment.TeamMessageFragment;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.activity.ToolBarOptions;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImTeamMessageActivity extends BaseMessageActivity {
    private View invalidTeamTipView;
    private TextView invalidTeamTipText;
    /**
     * Last team handed to updateTeamInfo; it stays null until the first load succeeds, and the
     * team observer ignores events while it is null.
     */
    private Team team; // 聊天对象群资料
    /**
     * Compares each changed team with the shown one by id and handles only the first match. A
     * removed team also goes through updateTeamInfo, so the invalid-team tip appears when
     * isMyTeam() turns false.
     */
    TeamDataChangedObserver teamDataChangedObserver = new TeamDataChangedObserver() {

        @Override
        public void onUpdateTeams(List<Team> teams) {
            if (team == null) {
                return;
            }

            for (Team t : teams) {
                if (t.getId().equals(team.getId())) {
                    updateTeamInfo(t);
                    break;
                }
            }
        }

        @Override
        public void onRemoveTeam(Team t) {
            if (t == null || team == null) {
                return;
            }

            if (t.getId().equals(team.getId())) {
                updateTeamInfo(t);
            }
        }
    };

    /**
     * Any member update redraws the message list so member-dependent rendering is refreshed;
     * member removals are deliberately ignored.
     */
    TeamMemberDataChangedObserver teamMemberDataChangedObserver = new TeamMemberDataChangedObserver() {

        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {
            fragment.refreshMessageList();
        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> member) {
        }
    };

    /**
     * Every friend or blacklist change, in either direction, triggers a full message-list redraw;
     * no account filtering is done.
     */
    ContactChangedObserver friendDataChangedObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            fragment.refreshMessageList();
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            fragment.refreshMessageList();
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            fragment.refreshMessageList();
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            fragment.refreshMessageList();
        }
    };
    //返回跳转
    private Class<? extends Activity> backToClass;
    /**
     * Assigned only in fragment(); every observer and server callback dereferences it.
     */
    protected TeamMessageFragment fragment;
    /**
     * Team id taken from the "account" extra, the same value start() stores; request() sends it as
     * groupId.
     */
    private String tid;
    private ApiService apiService;
    /**
     * Packs the extras that onCreate and fragment() read back; anchor is added only when non-null.
     * CLEAR_TOP|SINGLE_TOP makes an existing instance of this screen come forward instead of
     * stacking a second one.
     */
    public static void start(Context context, String contactId, SessionCustomization customization,
                             Class<? extends Activity> backToClass, IMMessage anchor) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("customization", customization);
        intent.putExtra("backToClass", backToClass);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, ImTeamMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    protected void findViews() {
        invalidTeamTipView = findView(R.id.invalid_team_tip);
        invalidTeamTipText = findView(R.id.invalid_team_text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        //返回跳转
        backToClass = (Class<? extends Activity>) getIntent().getSerializableExtra("backToClass");
        findViews();
        // tid must be read before request(), which sends it as groupId.
        tid = getIntent().getStringExtra("account");
        apiService = Retrofit2Request.get().Service(ApiService.class);
        request(tid);
        // Paired with the unregister call in onDestroy so the UIKit observables drop this
        // activity's observers.
        registerTeamUpdateObserver(true);
    }

    /**
     * On success, stores the identity id and the whole reply in SPUtil and builds actions from the
     * group's service list. On any error, installs only picture, video and file actions: no
     * service actions and no location.
     */
    private void request(String groupId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        apiService.findUsingServiceType(map).compose(RxHelper.handleResult()).subscribe(new RxObserver<ChatServiceTypeBean>() {
            @Override
            protected void doNext(ChatServiceTypeBean o) {
                SPUtil.getInstance().putString("chat_identityId", o.identityId);
                fragment.setCustomization(get_room_chat_actions(o.list, o.identityId));
                SPUtil.getInstance().putObject("chatServiceTypeBean", o);
            }

            @Override
            protected void doError(String code, String message) {
                ArrayList<BaseAction> actions = new ArrayList<>();
                actions.add(new PicAction(R.drawable.action_5_pic, R.string.action_picture));
                actions.add(new VideoAction());
                actions.add(new FileAction());
                fragment.setCustomization(actions);
            }
        });
    }

    /**
     * Two passes per entry: the server serviceType code is mapped to a slot number, and the slot
     * picks the icon and label of a LawyerLetterAction carrying the entry and identityId. Service
     * actions keep server order, then four fixed actions follow. Example: types "5", "9", "4" give
     * agreement, nothing, lawyer letter, then picture, video, file, location: six actions.
     */
    private static ArrayList<BaseAction> get_room_chat_actions( List<ChatServiceTypeBean.DataBean> roomServices, String identityId) {
        int numInt;

        ArrayList<BaseAction> actions = new ArrayList<>();
        if (roomServices != null && roomServices.size() > 0) {
            for (ChatServiceTypeBean.DataBean bean : roomServices) {
                String serviceType = bean.serviceType;
                switch (serviceType) {
                    case "3"://诉讼
                        numInt = 1;
                        break;
                    case "4"://律师函
                        numInt = 0;
                        break;
                    case "5"://协议
                        numInt = 2;
                        break;
                    case "6"://现场
                        numInt = 3;
                        break;
                    case "8"://建议
                        numInt = 4;
                        break;
                    default:
                        numInt = -1;
                        break;
                }
                // Slot -1 from an unknown code matches no case, so that entry adds nothing.
                switch (numInt) {
                    case 0://律师函
                        actions.add(new LawyerLetterAction(R.drawable.action_1_lawyer_letter, R.string.action_lawyer_letter, bean, identityId));
                        break;
                    case 1://诉讼
                        actions.add(new LawyerLetterAction(R.drawable.action_2_agreement_service, R.string.action_service_file, bean, identityId));
                        break;
                    case 2://协议
                        actions.add(new LawyerLetterAction(R.drawable.check_ht, R.string.action_agreement_service, bean, identityId));
                        break;
                    case 3://现场
                        actions.add(new LawyerLetterAction(R.drawable.action_3_on_site_service, R.string.action_onsite_service, bean, identityId));
                        break;
                    case 4://建议
                        actions.add(new LawyerLetterAction(R.drawable.action_4_suggestions, R.string.action_suggestions, bean, identityId));
                        break;
                }
            }
        }
        // These four are appended even when the service list is null or empty, so the panel is
        // never empty.
        actions.add(new PicAction(R.drawable.action_5_pic, R.string.action_picture));
        actions.add(new VideoAction());
        actions.add(new FileAction());
        actions.add(new LocationAction());

        return actions;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerTeamUpdateObserver(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Team info and the action list are both reloaded on every resume, not only the first.
        requestTeamInfo();
        request(tid);
    }

    /**
     * The local UIKit cache is tried first; only a cache miss goes to the server.
     */
    private void requestTeamInfo() {
        // 请求群基本信息
        Team t = NimUIKit.getTeamProvider().getTeamById(sessionId);
        if (t != null) {
            updateTeamInfo(t);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(sessionId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    // 返回码 1000 时重新登录后再取群信息
                    if (code == 1000) {
                        // Credentials come from SPUtil; after a successful login only the cache is
                        // read again, and if it is still empty nothing is shown and the screen
                        // stays open.
                        String imAccount = SPUtil.getInstance().getString("imAccount");
                        String imPassword = SPUtil.getInstance().getString("imPassword");
                        NimUIKit.login(new LoginInfo(imAccount, imPassword), new RequestCallback<LoginInfo>() {
                            @Override
                            public void onSuccess(LoginInfo param) {
                                Team team = NimUIKit.getTeamProvider().getTeamById(sessionId);
                                if (team != null) {
                                    updateTeamInfo(team);
                                }
                            }

                            @Override
                            public void onFailed(int code) {
                                onRequestTeamInfoFailed();
                            }

                            @Override
                            public void onException(Throwable exception) {
                                exception.printStackTrace();
                                onRequestTeamInfoFailed();
                            }
                        });
                    } else if (success && result != null) {
                        updateTeamInfo(result);
                    } else {
                        // Any other failure, including success with a null team, closes the screen
                        // via onRequestTeamInfoFailed.
                        onRequestTeamInfoFailed();
                    }
                }
            });
        }
    }

    /**
     * Shows a toast, then finishes; used on every path where the team cannot be loaded.
     */
    private void onRequestTeamInfoFailed() {
        ToastHelper.showToast(this, "获取群组信息失败!");
        finish();
    }

    /**
     * A null team is ignored. Otherwise the team is stored and passed to the fragment, and the
     * title becomes name plus member count: name "Sales" with 12 members gives "Sales(12人)". The
     * tip text depends on Normal versus other team types, and the tip is visible only when the
     * user is not a member.
     */
    private void updateTeamInfo(final Team t) {
        if (t == null) {
            return;
        }
        this.team = t;
        fragment.setTeam(team);

        setTitle(String.format("%s", team == null ? sessionId : (team.getName() + "(" + team.getMemberCount() + "人)")));
        invalidTeamTipText.setText(team.getType() == TeamTypeEnum.Normal ?
                R.string.normal_team_invalid_tip :
                R.string.team_invalid_tip);
        invalidTeamTipView.setVisibility(t.isMyTeam() ? View.GONE : View.VISIBLE);
    }

    /**
     * One flag drives all three observables: true registers, false unregisters.
     */
    private void registerTeamUpdateObserver(boolean register) {
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataChangedObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataChangedObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, register);
    }

    @Override
    protected MessageFragment fragment() {
        // Reuses the launch extras (account, customization, anchor, backToClass) as fragment
        // arguments, adding the Team session type.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.Team);
        fragment = new TeamMessageFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_im_team_message;
    }

    @Override
    protected void initToolBar() {
        setToolBar(R.id.toolbar, get_bar_opstions());
    }
    //重写返回方法，调用我们自己写的返回跳转方法即可
    @Override
    public void onBackPressed() {
        // The super call runs first, then, when start() was given a target class, that activity is
        // brought forward with CLEAR_TOP|SINGLE_TOP and this one is finished.
        super.onBackPressed();
        if (null != backToClass) {
            Intent intent = new Intent();
            intent.setClass(this, backToClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }
    @Override
    protected boolean enableSensor() {
        return true;
    }
    /**
     * The title is left empty here; updateTeamInfo fills it once the team is known.
     */
    private ToolBarOptions get_bar_opstions() {
        ToolBarOptions options = new ToolBarOptions();
        options.titleString = "";
        options.logoId = 0;
        options.navigateId = R.drawable.icon_back;
        options.isNeedNavigate = true;
        options.titleId = 0;
        return options;
    }

    /**
     * Sending is delegated entirely to the fragment.
     */
    protected void sendMessage(IMMessage msg) {
        fragment.sendMessage(msg);
    }
}
