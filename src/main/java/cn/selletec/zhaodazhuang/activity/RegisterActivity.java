/*
 * Collects phone number, SMS code and password for registration, passes them to RegisterPresenter
 * and reacts to its callbacks. The "type" extra read in initData picks the path: type "1"
 * registers with phone and code only, and any other type validates all three fields first.
 * Requesting a code validates the number and asks the presenter for an SMS; success(String) then
 * starts a 59-second countdown on the button. success(RegiestBean) stores the user and opens
 * CertificationActivity with actType 1, and onDestroy disposes the countdown and clears pending
 * handler messages.
 */
package cn.selletec.zhaodazhuang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.userInfo.CertificationActivity;
import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.contract.RegisterContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.model.RegiestBean;
import cn.selletec.zhaodazhuang.presenter.RegisterPresenter;
import cn.selletec.zhaodazhuang.utils.Validator;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Deprecated
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {
    /**
     * Its callback handles no messages; onDestroy still removes anything pending on it.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.iv_logo)
    CircleImageView ivLogo;
    @BindView(R.id.iv_account)
    ImageView ivAccount;
    @BindView(R.id.iv_account_line)
    View ivAccountLine;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.ll_account)
    RelativeLayout llAccount;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.iv_code_line)
    View ivCodeLine;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.ll_code)
    RelativeLayout llCode;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.iv_password_line)
    View ivPasswordLine;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.ll_password)
    RelativeLayout llPassword;
    @BindView(R.id.btn_register)
    Button btnRegister;

    /**
     * Read from the launching intent in initData; it decides which validation path the register
     * button takes.
     */
    private String type;
    /**
     * Re-read from the phone field on each click before it is used.
     */
    private String phone;
    /**
     * Subscription of the running countdown; null until the first code request succeeds.
     */
    private Disposable countDownTimer;


    @Override
    protected void onDestroy() {
        super.onDestroy();

        mHandler.removeCallbacksAndMessages(null);
        // Disposing stops the remaining ticks, so doOnNext and doOnComplete no longer touch the
        // button once the activity is gone.
        if (countDownTimer != null && !countDownTimer.isDisposed()) {
            countDownTimer.dispose();
        }
    }

    @Override
    protected Integer ui() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void initView() {
        topBar.setTitle("注    册");
        topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(activity);
            }
        });
    }

    @Override
    protected void initData() {
        // The activity must be started with extras, since getString is called on getExtras()
        // directly.
        type = getIntent().getExtras().getString("type");
        // Until the first edit, the code button keeps whatever enabled state the layout gives it.
        editPhone.addTextChangedListener(new MyTextWatcher());
    }


    /**
     * 手机号为空时禁用获取验证码按钮
     */
    public class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Reads the field itself and trims it, so a number made only of spaces still disables
            // the button.
            String str = editPhone.getText().toString().trim();
            if (TextUtils.isEmpty(str)) {
                btnGetCode.setEnabled(false);
            } else {
                btnGetCode.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(activity, msg);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @OnClick({R.id.btn_get_code, R.id.btn_register})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                phone = editPhone.getText().toString().trim();
                //验证是否合法
                if (!Validator.isMobile(phone)) {
                    showToast("请正确输入手机号");
                    return;
                }
                // The second argument is always "1" for code requests, whatever the registration
                // type.
                mPresenter.getSmsCode(phone, "1");
                break;
            case R.id.btn_register:
                phone = editPhone.getText().toString().trim();
                String code = editCode.getText().toString().trim();
                // Type "1" skips every local check and sends an empty password; the presenter gets
                // phone and code as typed.
                if ("1".equals(type)) {
                    mPresenter.regiest(phone, code, "", type);
                } else {
                    String password = editPassword.getText().toString().trim();
                    // Checks run in the order phone, code, password, and the first failure shows a
                    // toast and returns, so one message appears per click.
                    if (TextUtils.isEmpty(phone)) {
                        showToast("请输入手机号码");
                        return;
                    } else {
                        if (!Validator.isMobile(phone)) {
                            showToast("请正确输入手机号");
                            return;
                        }
                    }
                    if (TextUtils.isEmpty(code)) {
                        showToast("请输入验证码");
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        showToast("请输入密码");
                        return;
                    }

                    mPresenter.regiest(phone, code, password, type);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 设置倒计时
     */
    private void checkTime() {
        // setClickable(false) blocks taps during the countdown, independently of the enabled flag
        // that MyTextWatcher controls.
        btnGetCode.setClickable(false);
        btnGetCode.setBackgroundResource(R.drawable.btn_get_code_ing_bg);
        // intervalRange(0, 59, 0, 1s) emits 0 through 58, the first at once and then one per
        // second, so the label reads 59(s), 58(s) down to 1(s) and completes about 58 seconds
        // after the start.
        countDownTimer = Flowable.intervalRange(0, 59, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        RegisterActivity.this.btnGetCode.setText(String.format("%s(s)", 59 - aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        RegisterActivity.this.btnGetCode.setBackgroundResource(R.drawable.btn_get_code_bg);
                        RegisterActivity.this.btnGetCode.setText(getString(R.string.get_verify_code));
                        RegisterActivity.this.btnGetCode.setClickable(true);//设置为可点击
                    }
                })
                .subscribe();
    }

    @Override
    public void success(String which) {
        checkTime();
    }

    @Override
    public void success(RegiestBean baseData) {
        //存储用户信息
        Constant.saveUser(baseData);
        //跳转
        Bundle bundle = new Bundle();
        // CertificationActivity receives actType 1, and this activity is not finished, so it stays
        // beneath it.
        bundle.putInt("actType", 1);
        ActivityUtils.startActivity(bundle, activity, CertificationActivity.class);
    }

    @Override
    public void fail(String msg, String code) {
        // Only msg is shown; the code argument is not used here.
        showToast(msg);
    }
}
