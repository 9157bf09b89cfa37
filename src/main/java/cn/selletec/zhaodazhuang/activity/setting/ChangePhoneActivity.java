/*
 * Lets a user move the account to a new mobile number through a form with a phone field, an SMS
 * code field and two buttons. The get-code button checks the number's format and asks the
 * presenter for a code. smsSendSuccess starts a countdown that locks that button until the
 * countdown completes. The submit button validates both fields, shows a loading dialog and calls
 * changePhone. The success and fail callbacks close the dialog; success also closes the screen. A
 * text watcher enables the get-code button only while the phone field holds non-blank text.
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
import cn.selletec.zhaodazhuang.contract.ChangePhoneContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.presenter.ChangePhonePresenter;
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

public class ChangePhoneActivity extends BaseActivity<ChangePhonePresenter> implements ChangePhoneContract.View {
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    /**
     * Holds the countdown subscription made in checkTime so onDestroy can cancel it; it stays null
     * until the first smsSendSuccess.
     */
    private Disposable countDownTimer;
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });
    /**
     * Filled from the trimmed inputs at click time; later callbacks do not read the fields again.
     */
    private String phone, code;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the countdown here stops later ticks and the completion action from writing to
        // btnGetCode after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (null != countDownTimer && !countDownTimer.isDisposed()) {
            countDownTimer.dispose();
        }
    }

    @Override
    protected Integer ui() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected ChangePhonePresenter initPresenter() {
        return new ChangePhonePresenter();
    }

    @Override
    protected void initView() {
        topBar.setTitle("更换手机号");
        topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(activity);
            }
        });
    }

    @Override
    protected void initData() {
        editPhone.addTextChangedListener(new MyTextWatcher());
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(this, msg);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


    @OnClick({R.id.btn_get_code, R.id.btn_change_phone})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                phone = editPhone.getText().toString().trim();
                if (!Validator.isMobile(phone)) {
                    showToast("请正确输入手机号");
                    return;
                }
                // Only the number is checked here; the countdown starts later in smsSendSuccess,
                // so a failed request leaves the button usable at once.
                mPresenter.getSmsCode(phone, "4");
                break;
            case R.id.btn_change_phone:
                phone = editPhone.getText().toString().trim();
                code = editCode.getText().toString().trim();
                // Blank input is tested before format, so an empty field gets its own message
                // instead of the generic format error.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("手机号码不能为空");
                    return;
                }
                if (!Validator.isMobile(phone)) {
                    showToast("请正确输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }
                // The dialog opened here is closed by success or fail, whichever the presenter
                // reports.
                showLoading("");
                mPresenter.changePhone(phone, code);
                break;
        }
    }

    private void checkTime() {//倒计时
        // Uses clickable rather than enabled, so the text watcher, which only toggles enabled,
        // cannot unlock the button mid-countdown.
        btnGetCode.setClickable(false);
        btnGetCode.setBackgroundResource(R.drawable.btn_get_code_ing_bg);
        // intervalRange emits 0 through 58, the first at once and then one per second, so the
        // label runs 59(s), 58(s) … 1(s) and completion follows the 58 value about 58 seconds
        // after the start.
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
                        // Completion restores the idle background, the default label and
                        // clickability, undoing the three changes made before subscribing.
                        btnGetCode.setBackgroundResource(R.drawable.btn_get_code_bg);
                        btnGetCode.setText(getString(R.string.get_verify_code));
                        btnGetCode.setClickable(true);
                    }
                }).subscribe();
    }


    @Override
    public void success(String msg) {
        hideLoading();
        // The toast is shown after finish so the message stays visible as the user returns to the
        // previous screen.
        finish();
        ToastUtils.showShort(msg);
    }

    @Override
    public void smsSendSuccess(String msg) {
        checkTime();
    }

    @Override
    public void fail(String msg, String code) {
        hideLoading();
        ToastUtils.showShort(msg);
    }

    public class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Reads editPhone rather than s; both hold the same text, and trimming means spaces
            // alone keep the button disabled.
            if (TextUtils.isEmpty(editPhone.getText().toString().trim())) {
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
