/*
 * Collects a new member's name, phone, optional email, gender, role and a checkbox for the company
 * whose clientId arrives in the launch extras, then hands them to ContactAddPresenter. Gender and
 * role come from bottom pickers that write the chosen label into the tapped TextView and keep a
 * code in sex or identityId. Save does not validate at once: it calls mPresenter.check(), and the
 * checksuccess callback then reads the inputs, validates them in order and calls addContact.
 * success closes the screen and shows the returned message.
 */
package cn.selletec.zhaodazhuang.activity.contact;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.contract.ContactAddContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.presenter.ContactAddPresenter;
import cn.selletec.zhaodazhuang.utils.MyUtils;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Arrays;

/**
 * Description： 添加成员
 */
public class ContactAddActivity extends BaseActivity<ContactAddPresenter> implements ContactAddContract.View {
	@BindView(R.id.topBar)
	TopBar topBar;
	@BindView(R.id.tv_contact_gender)
	TextView tvContactGender;
	@BindView(R.id.tv_contact_identity)
	TextView tvContactIdentity;
	@BindView(R.id.et_contact_name)
	EditText etContactName;
	@BindView(R.id.tv_cache_1)
	TextView tvCache1;
	@BindView(R.id.iv_icon1)
	ImageView ivIcon1;
	@BindView(R.id.et_contact_phone)
	EditText etContactPhone;
	@BindView(R.id.et_contact_email)
	EditText etContactEmail;
	@BindView(R.id.tv_cache_2_0)
	TextView tvCache20;
	@BindView(R.id.tv_cache_2)
	TextView tvCache2;
	@BindView(R.id.iv_icon2)
	ImageView ivIcon2;
	@BindView(R.id.cb_contact_check)
	CheckBox cbContactCheck;
	@BindView(R.id.btn_contact_save)
	Button btnContactSave;
	/**
	 * Picker labels; the index chosen in genderSelect decides sex, so reordering the array changes
	 * the stored code.
	 */
	private static final String[] genders = {"男", "女"};
	private static final String[] identitys = {"法人", "合伙人 ", "员工"};
	/**
	 * Codes sent to addContact. sex starts at "1", the code the first gender entry produces;
	 * identityId starts at "2", matching the second role entry that identitySelect preselects.
	 */
	private String sex = "1";
	private String identityId = "2";
	private String clientId;
	/**
	 * Kept as a field but rewritten from the email box at the start of every checksuccess, so a
	 * stale value never reaches addContact.
	 */
	private String email = "";

	@Override
	protected Integer ui() {
		return R.layout.activity_contact_add;
	}

	@Override
	protected ContactAddPresenter initPresenter() {
		return new ContactAddPresenter();
	}

	@Override
	protected void initView() {
		topBar.setTitle("添加成员");
		topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ActivityUtils.finishActivity(activity);
			}
		});

	}

	@Override
	protected void initData() {
		// Extras may be null when launched without any; clientId then stays null and checksuccess
		// refuses to save.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			clientId = extras.getString("clientId");
		}
	}

	@Override
	public void showToast(String msg) {
		ToastUtils.showShort(msg);
	}

	@Override
	public void showLoading(String desc) {
		showLoadingDialog(this, desc);
	}

	@Override
	public void hideLoading() {
		hideLoadingDialog();
	}


	@OnClick({R.id.tv_contact_gender, R.id.tv_contact_identity, R.id.btn_contact_save})
	void onClick(View v) {
		// Clicks rejected by MyUtils.throttleFirst are dropped before any branch runs.
		if (!MyUtils.throttleFirst()) {
			return;
		}
		switch (v.getId()) {
			case R.id.tv_contact_gender:
				// Hides the soft keyboard before the picker opens.
				MyUtils.hideSoftInput(this);
				genderSelect();
				break;
			case R.id.tv_contact_identity:
				MyUtils.hideSoftInput(this);
				identitySelect();
				break;
			case R.id.btn_contact_save:
				// Save only starts the presenter's check; the actual validation and submit happen
				// in checksuccess.
				mPresenter.check();
				break;
		}
	}

	/**
	 * Builds a fresh picker on each tap; nothing is cached between openings.
	 */
	private void genderSelect() {
		OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				// v is the view passed to show below, so the cast lands on tvContactGender. Index
				// 0 maps sex to "1", any other index to "0".
				TextView textView = (TextView) v;
				textView.setText(genders[options1]);
				if (options1 == 0) {
					sex = "1";
				} else {
					sex = "0";
				}
			}
		}).setSubmitText("确定")
				.setCancelText("取消")
				.setSubCalSize(18)
				.setTitleSize(20)
				.setContentTextSize(18)
				.setBgColor(activity.getResources().getColor(R.color.color_f5f5f5))
				.setTitleBgColor(getResources().getColor(R.color.color_ffffffff))
				.setCancelColor(activity.getResources().getColor(R.color.color_ff5353))
				.setSubmitColor(getResources().getColor(R.color.color_bc774d))
				.setLabels("", "", "")
				.isCenterLabel(false)
				.setCyclic(false, false, false)
				.setOutSideCancelable(false)
				.isDialog(false)
				.isRestoreItem(true)
				.build();
		pvCustomOptions.setPicker(Arrays.asList(genders));
		pvCustomOptions.show(tvContactGender);
	}

	private void identitySelect() {

		OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				TextView textView = (TextView) v;
				textView.setText(identitys[options1]);
				// Codes are one-based: index 0 gives "1", index 2 gives "3".
				identityId = (options1 + 1) + "";
			}
		}).setSubmitText("确定")
				.setCancelText("取消")
				.setSubCalSize(18)
				.setTitleSize(20)
				.setContentTextSize(18)
				.setBgColor(activity.getResources().getColor(R.color.color_f5f5f5))
				.setTitleBgColor(getResources().getColor(R.color.color_ffffffff))
				.setCancelColor(activity.getResources().getColor(R.color.color_ff5353))
				.setSubmitColor(getResources().getColor(R.color.color_bc774d))
				.setLabels("", "", "")
				.isCenterLabel(false)
				.setCyclic(false, false, false)
				.setSelectOptions(1, 1, 1)
				.setOutSideCancelable(false)
				.isDialog(false)
				.isRestoreItem(true)
				.build();
		pvCustomOptions.setPicker(Arrays.asList(identitys));
		pvCustomOptions.show(tvContactIdentity);
	}

	@Override
	public void success(String msg) {
		// Closes the screen and then shows msg.
		finish();
		showToast(msg);
	}

	@Override
	public void checksuccess(String msg) {
		// Runs the checks in a fixed order and stops at the first failure with one toast, so only
		// one problem is reported per tap.
		String name = etContactName.getText().toString().trim();
		String phone = etContactPhone.getText().toString().trim();
		email = etContactEmail.getText().toString().trim();
		if (TextUtils.isEmpty(clientId)) {
			showToast("公司id不能为空");
			return;
		}
		if (TextUtils.isEmpty(name)) {
			showToast("姓名不能为空");
			return;
		}

		if (TextUtils.isEmpty(phone)) {
			showToast("手机号不能为空");
			return;
		}
		if (!RegexUtils.isMobileSimple(phone)) {
			showToast("手机号不合法");
			return;
		}
		// Email is optional: an empty box skips the format check and is sent as an empty string.
		if (!TextUtils.isEmpty(email)) {
			if (!RegexUtils.isEmail(email)) {
				showToast("邮箱不合法");
				return;
			}
		}

		// Checkbox state goes out as "1" when ticked and "0" otherwise.
		String isChecked = cbContactCheck.isChecked() ? "1" : "0";
		mPresenter.addContact(clientId, name, email, sex, phone, identityId, isChecked);
	}
}
