/*
 * Resets a forgotten password in two stages: it requests an SMS code, then checks registration
 * before the reset itself. The get-code button checks the number's format, calls getSmsCode and
 * starts a countdown once smsSendSuccess is reported. The reset button validates the four fields
 * and calls checkIsRegiest. The registration result arrives in success(IsExitBean), which either
 * sends an unregistered user to login or calls resetPassword with values stored at click time.
 * success(String) then clears the activity stack and opens login.
 */
package cn.selletec.zhaodazhuang.activity.setting;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.login.LoginActivity;
import cn.selletec.zhaodazhuang.contract.ForgetPasswordContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.model.IsExitBean;
import cn.selletec.zhaodazhuang.presenter.ForgetPasswordPresenter;
import cn.selletec.zhaodazhuang.utils.Validator;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter> implements ForgetPasswordContract.View {
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_password)
    EditText editPwd;
    @BindView(R.id.edit_password_comfirm)
    EditText editPwdComfirm;
    /**
     * Holds the countdown subscription from checkTime so onDestroy can cancel it; it is null until
     * the first successful SMS send.
     */
    private Disposable countDownTimer;

    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });
    /**
     * Shared between onClick and success(IsExitBean): the values captured at reset time are the
     * ones passed to resetPassword, even if the user edits the fields while the registration check
     * runs.
     */
    private String phone, code, newPwd, comfirmPwd;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (null != countDownTimer && !countDownTimer.isDisposed()) {
            countDownTimer.dispose();
        }
    }

    @Override
    protected Integer ui() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected ForgetPasswordPresenter initPresenter() {
        return new ForgetPasswordPresenter();
    }

    @Override
    protected void initView() {
        topBar.setTitle("忘记密码");
        topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(activity);
            }
        });
    }

    @Override
    protected void initData() {
        editAccount.addTextChangedListener(new MyTextWatcher());
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading(String msg) {

    }

    @OnClick({R.id.btn_get_code, R.id.btn_reset})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                phone = editAccount.getText().toString().trim();
                if (!Validator.isMobile(phone)) {
                    showToast("请正确输入手机号");
                    return;
                }
                // The countdown starts only in smsSendSuccess, so a failed send leaves the button
                // clickable.
                mPresenter.getSmsCode(phone, "2");
                break;
            case R.id.btn_reset:
                phone = editAccount.getText().toString().trim();
                code = editCode.getText().toString().trim();
                newPwd = editPwd.getText().toString().trim();
                comfirmPwd = editPwdComfirm.getText().toString().trim();
                // Each empty field stops processing with its own message, checked in on-screen
                // order, so only the first problem is reported.
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    showToast("新密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(comfirmPwd)) {
                    showToast("确认密码不能为空");
                    return;
                }
                // Both values were trimmed, so "abc " and "abc" count as matching, while "abc" and
                // "abd" show the mismatch message.
                if (!comfirmPwd.equals(newPwd)) {
                    showToast("确认密码不一致");
                    return;
                }

                // The reset is not sent here; it waits on the registration result handled in
                // success(IsExitBean).
                mPresenter.checkIsRegiest(phone);
                break;
        }
    }

    private void checkTime() {//倒计时
        // Uses clickable rather than enabled, so the text watcher cannot unlock the button while
        // the countdown runs.
        btnGetCode.setClickable(false);
        btnGetCode.setBackgroundResource(R.drawable.btn_get_code_ing_bg);
        // Values 0 to 58 arrive one second apart, the first at once, so the label counts 59(s)
        // down to 1(s) before completion restores it.
        countDownTimer = Flowable
                .intervalRange(0, 59, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        btnGetCode.setText(String.format("%s(s)", (59 - aLong)));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        btnGetCode.setBackgroundResource(R.drawable.btn_get_code_bg);
                        btnGetCode.setText(getString(R.string.get_verify_code));
                        btnGetCode.setClickable(true);
                    }
                }).subscribe();
    }

    @Override
    public void success(String msg) {
        // Finishing every activity before opening login leaves login as the only screen, so back
        // cannot return to the reset form.
        ActivityUtils.finishAllActivities();
        ActivityUtils.startActivity(this, LoginActivity.class);
    }

    @Override
    public void smsSendSuccess(String msg) {
        checkTime();
    }

    @Override
    public void fail(String msg, String code) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void success(IsExitBean data) {
        // An isDel of 1 is handled as an unregistered number: the user is told to register, the
        // stack is cleared and login opens; any other value goes on to resetPassword with the
        // stored phone, newPwd and code.
        if (1 == data.isDel) {
            ToastUtils.showShort("你还未注册账号，请前往一键登录注册");
            ActivityUtils.finishAllActivities();
            ActivityUtils.startActivity(LoginActivity.class);
        } else {
            mPresenter.resetPassword(phone, newPwd, code, "1");
        }
    }

    public class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Blank or spaces-only account text disables the get-code button; any other text
            // enables it.
            if (TextUtils.isEmpty(editAccount.getText().toString().trim())) {
                btnGetCode.setEnabled(false);

            } else {
                btnGetCode.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
