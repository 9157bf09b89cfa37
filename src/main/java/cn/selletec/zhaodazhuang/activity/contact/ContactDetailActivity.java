/*
 * Shows one contact's profile and offers chat, voice call and phone call actions. The contact id
 * arrives as the "ID" extra set by start, is read in initData, and drives the presenter's
 * friendInfo request, the chat session, the outgoing audio call and the online-state filter. The
 * success callback fills the profile and shows the chat button, add-time row and divider only when
 * the contact is not the signed-in IM account and has an add time. Online-state listening is
 * registered in initData and released in onDestroy.
 */
package cn.selletec.zhaodazhuang.activity.contact;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.session.AVChatDefaultActivity;
import cn.selletec.zhaodazhuang.contract.ContactDetailedContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.model.FriendBean;
import cn.selletec.zhaodazhuang.nim.session.SessionHelper;
import cn.selletec.zhaodazhuang.presenter.ContactDetailedPresenter;
import cn.selletec.zhaodazhuang.utils.UserInfoSPUtil;
import cn.selletec.zhaodazhuang.view.CommonDefinedDialog;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Set;

/**
 * Description：联系人详情页
 */
public class ContactDetailActivity extends BaseActivity<ContactDetailedPresenter> implements ContactDetailedContract.View {
	@BindView(R.id.topBar)
	TopBar topBar;
	@BindView(R.id.iv_icon)
	CircleImageView ivIcon;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_cache_1)
	TextView tvCache1;
	@BindView(R.id.tv_desc)
	TextView tvDesc;
	@BindView(R.id.tv_cache_2)
	TextView tvCache2;
	@BindView(R.id.tv_phone)
	TextView tvPhone;
	@BindView(R.id.tv_cache_3)
	TextView tvCache3;
	@BindView(R.id.tv_email)
	TextView tvEmail;
	@BindView(R.id.tv_add_time)
	TextView tvAddTime;
	@BindView(R.id.rl_add_time)
	RelativeLayout rl_add_time;
	@BindView(R.id.view_line)
	View view_line;
	@BindView(R.id.btn_send_message)
	LinearLayout btnSendMessage;
	@BindView(R.id.vg_phone)
	ViewGroup vg_phone;

	/**
	 * IM account of the shown contact; null if the activity is launched without the "ID" extra.
	 */
	String id;

	/**
	 * Launch helper; the "ID" key must match the one initData reads.
	 */
	public static void start(Context context, String id) {
		Intent intent = new Intent(context, ContactDetailActivity.class);
		intent.putExtra("ID", id);
		context.startActivity(intent);
	}

	@Override
	protected Integer ui() {
		return R.layout.activity_contact_detailed;
	}

	@Override
	protected ContactDetailedPresenter initPresenter() {
		return new ContactDetailedPresenter();
	}

	@Override
	protected void initView() {
		topBar.setTitle("查看详情");
		topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ActivityUtils.finishActivity(activity);
			}
		});
	}

	/**
	 * Passing true registers and false unregisters the same observer; both do nothing when the
	 * kit's online state feature is off.
	 */
	private void registerObservers(boolean register) {
		if (NimUIKit.enableOnlineState()) {
			NimUIKit.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateChangeObserver, register);
		}
	}

	private OnlineStateChangeObserver onlineStateChangeObserver = new OnlineStateChangeObserver() {
		@Override
		public void onlineStateChange(Set<String> accounts) {
			// Notifications that do not include this contact are ignored.
			if (!accounts.contains(id)) {
				return;
			}

			if (!NimUIKitImpl.enableOnlineState()) {
			}
		}
	};

	public void startAudioVideoCall() {
		// Starts an outgoing audio call to id, labelled with the kit's display name for that
		// account.
		AVChatDefaultActivity.outgoingCall(this, id, UserInfoHelper.getUserDisplayName(id),
				AVChatType.AUDIO.getValue(), 1);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the observer added in initData so the kit no longer keeps a listener tied to
		// this activity.
		registerObservers(false);
	}

	@Override
	protected void initData() {
		id = getIntent().getStringExtra("ID");
		registerObservers(true);
	}

	@Override
	public void showToast(String msg) {
		ToastUtils.showShort(msg);
	}

	@Override
	public void showLoading(String desc) {
		showLoadingDialog(activity, desc);
	}

	@Override
	public void hideLoading() {
		hideLoadingDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requests the contact's details for id; the outcome is shown through success or fail.
		mPresenter.friendInfo(id);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@OnClick({2131296486, 2131296487, 2131297732})
	void onClick(View v) {
		// Ids not matched by a case do nothing.
		switch (v.getId()) {
			case R.id.btn_send_message:
				// Chat opens only when an id is present.
				if (!TextUtils.isEmpty(id)) {
					SessionHelper.startP2PSession(activity, id);
				}
				break;
			case R.id.btn_send_voice:
				startAudioVideoCall();
				break;
			case R.id.vg_phone:
				CommonDefinedDialog yesOrNoDialog = new CommonDefinedDialog(this, "提示", "是否拨打电话？");
				yesOrNoDialog.setNegativeListener(new CommonDefinedDialog.NegativeListener() {

					@Override
					public void OnClick() {
						// Without CALL_PHONE the permission request is started, a notice is shown
						// and the method returns without dialing, so the user must confirm again
						// once granted. The rationale proceeds straight to the request.
						if (ActivityCompat.checkSelfPermission(ContactDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
							AndPermission.with(activity).runtime().permission(Manifest.permission.CALL_PHONE).rationale(new Rationale<List<String>>() {
								@Override
								public void showRationale(Context context, List<String> data, final RequestExecutor executor) {
									executor.execute();
								}
							}).start();
							ToastUtils.showShort("正在获取拨打电话权限。。。");
							return;
						}
						// Dials the number currently displayed in tvPhone, so it depends on
						// success having filled that view.
						PhoneUtils.call(tvPhone.getText().toString().trim());
					}
				});
				yesOrNoDialog.show();
				break;
		}
	}

	@Override
	public void success(FriendBean bean) {
		// The three views appear only when the contact is not the signed-in IM account, bean is
		// non-null and it has an add time; otherwise all three are hidden, so viewing one's own
		// profile hides the chat button.
		if (!UserInfoSPUtil.getIMAccount().equals(id) && bean != null && !TextUtils.isEmpty(bean.getAddFriendTime())) {
			btnSendMessage.setVisibility(View.VISIBLE);
			rl_add_time.setVisibility(View.VISIBLE);
			view_line.setVisibility(View.VISIBLE);
		} else {
			btnSendMessage.setVisibility(View.GONE);
			rl_add_time.setVisibility(View.GONE);
			view_line.setVisibility(View.GONE);
		}

		if (bean != null) {
			// The avatar is loaded only for a non-empty URL; otherwise the layout's image stays.
			if (!TextUtils.isEmpty(bean.getFriendAvatar())) {
				Picasso.get().load(bean.getFriendAvatar()).into(ivIcon);
			}
			tvName.setText(bean.name);
			tvDesc.setText(bean.identity);
			tvPhone.setText(bean.phone);
			tvEmail.setText(bean.email);
			// Add time is written only when present; in that case the row was made visible above,
			// otherwise it is already hidden.
			if (!TextUtils.isEmpty(bean.getAddFriendTime())) {
				tvAddTime.setText(bean.getAddFriendTime());
			}
		}
	}

	@Override
	public void fail(String msg, String code) {
		// Failures only toast msg; code is not used and the fields keep their layout text.
		ToastUtils.showShort(msg);
	}
}
