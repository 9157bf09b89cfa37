/*
 * Drives one-tap phone-number login through PhoneNumberAuthHelper. init checks for Bluetooth, then
 * builds the helper with a token listener and records whether the environment check passed. A tap
 * on the login button configures the auth page and asks the helper for a login token. A returned
 * token goes to the presenter's getPhone. success(RegiestBean) shows the phone and asks the
 * presenter to log in, and success(LoginSuccessBean) saves the user and signs into NIM through
 * loginYx. SDK callbacks hop to the UI thread before touching views or the helper, and init must
 * have run for a tap to get past the checks.
 */
package cn.selletec.zhaodazhuang.activity.login;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.main.MainActivity;
import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.contract.PhoneLoginContract;
import cn.selletec.zhaodazhuang.core.BaseFragment;
import cn.selletec.zhaodazhuang.model.LoginSuccessBean;
import cn.selletec.zhaodazhuang.model.RegiestBean;
import cn.selletec.zhaodazhuang.nim.config.ZdzCache;
import cn.selletec.zhaodazhuang.presenter.PhoneLoginPresenter;
import cn.selletec.zhaodazhuang.utils.PhoneUts;
import cn.selletec.zhaodazhuang.utils.SPUtil;
import cn.selletec.zhaodazhuang.utils.UserInfoSPUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public class PhoneLoginFragment extends BaseFragment<PhoneLoginPresenter> implements PhoneLoginContract.View {
    /**
     * Message.what value that the handler treats as carrying a token to turn into a displayed
     * phone number.
     */
    private static final int change_phone_number_code = 0;
    @BindView(R.id.iv_logo)
    CircleImageView ivLogo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Stays null when init returns at the Bluetooth check, and the click handler reads null as no
     * usable SIM.
     */
    private PhoneNumberAuthHelper mAlicomAuthHelper;
    private int mScreenHeightDp;
    private int mScreenWidthDp;
    private TokenResultListener mTokenListener;
    /**
     * Result of checkEnvAvailable in init; false stops the click handler before any token request.
     */
    private boolean checkRet;

    /**
     * Token from the last accepted getLoginToken result, handed to the presenter's getPhone.
     */
    private String token;
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Only change_phone_number_code messages with a non-empty String obj are acted on:
            // PhoneUts turns the token into a string that is shown in tvPhone. Returning false
            // lets the Handler's own handleMessage run afterwards.
            if (message.what == change_phone_number_code) {
                String token = (String) message.obj;
                if (!TextUtils.isEmpty(token)) {
                    PhoneUts.get().encryptedPhoneNumber(token, new PhoneUts.CallBack<String>() {
                        @Override
                        public void onCall(String msg) {
                            tvPhone.setText(String.format("%s", msg));
                        }
                    });
                }
            }
            return false;
        }
    });

    /**
     * Holder class: the fragment is created the first time newFragment touches Singleton, and
     * every call returns that same instance.
     */
    private static class Singleton {
        private static PhoneLoginFragment fragment = new PhoneLoginFragment();
    }

    public static PhoneLoginFragment newFragment() {
        return Singleton.fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages so the handler cannot write to tvPhone after the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected Integer ui() {
        return R.layout.fragment_phone_login;
    }


    @Override
    protected void initView() {

    }

    @Override
    protected PhoneLoginPresenter initPresenter() {
        return new PhoneLoginPresenter();
    }

    @Override
    protected void initData() {
        init();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(getActivity(),msg);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @OnClick({R.id.btn_login})
    void onClick(View view){
        // The checks run in order: no helper, then the SPUtil flag "isCheck" not set, then a
        // failed environment check. Each shows its own toast and stops. Otherwise the page is
        // configured, a loading dialog is shown and a token is requested with a 5000 ms timeout,
        // and the result arrives in mTokenListener.
        switch (view.getId()) {
            case R.id.btn_login:
                if (mAlicomAuthHelper == null) {
                    ToastUtils.showShort("请检查SIM");
                    return;
                } else if (!SPUtil.getInstance().getBoolean("isCheck", false)) {
                    ToastUtils.showShort("请先同意用户协议和隐私政策");
                    return;
                } else if (!checkRet) {
                    ToastUtils.showShort("请检查SIM或打开移动网络,重启程序");
                    return;
                }
                // Must come before getLoginToken so the auth page opens with the custom view and
                // UI config.
                configLoginTokenPort();
                showLoadingDialog(getActivity(),"登录中···");
                mAlicomAuthHelper.getLoginToken(getActivity(), 5000);
                break;
            default:
                break;
        }
    }
    /**
     * On success, the IM credentials returned by NIM replace those in the bean before it is
     * persisted. LoginActivity is then closed and MainActivity started. Codes 302 and 404 get
     * their own message. Exceptions are logged and get the login-failure message.
     */
    private void loginYx(String account, String token,LoginSuccessBean bean) {
        showLoading("登录中···");
        NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                hideLoading();
                bean.setIm_account(param.getAccount());
                bean.setIm_token(param.getToken());
                UserInfoSPUtil.saveLoginInfo(bean);
                ZdzCache.setAccount(bean.imAccount);
                ActivityUtils.finishActivity(LoginActivity.class);
                MainActivity.start(getActivity());
            }

            @Override
            public void onFailed(int code) {
                hideLoading();
                if (code == 302 || code == 404) {
                    showToast("登录失败");
                } else {
                    showToast("失败");
                }
            }

            @Override
            public void onException(Throwable exception) {
                hideLoading();
                Log.d(TAG, String.format("onException: %s",exception.getMessage()));
                showToast("登录失败");
            }
        });
    }

    @Override
    public void success(LoginSuccessBean data) {
        // The dialog is hidden here and shown again by loginYx while NIM signs in.
        hideLoading();
        Constant.saveUser(data);
        // The bean's imPassword serves as the NIM login token, and the whole bean is passed on so
        // loginYx can persist it once NIM accepts it.
        loginYx(data.imAccount, data.imPassword, data);
    }

    @Override
    public void success(RegiestBean data) {
        // Shows the phone number the presenter resolved, then logs in with it, an empty second
        // argument and "1".
        tvPhone.setText(data.phone);
        mPresenter.login(data.phone, "", "1");
    }

    /**
     * Returns true when there is no Bluetooth adapter or its name is empty; init treats either
     * case as a reason to skip the auth SDK.
     */
    public boolean notHasBlueTooth() {
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        if (ba == null) {
            // 不支持蓝牙
            return true;
        } else if (TextUtils.isEmpty(ba.getName())) {
            return true;
        }
        return false;
    }

    private void init() {
        // Returning here leaves mAlicomAuthHelper null, so a tap on the login button only shows
        // the SIM toast.
        if (notHasBlueTooth()) {
            return;
        }
        mTokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(final String ret) {
                // The callback can arrive after the fragment is detached, and without an activity
                // there is no UI thread to post to.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("xxxxxx", "onTokenSuccess");
                        hideLoadingDialog();
                        TokenRet tokenRet= null;
                        try {
                            // A parse failure leaves tokenRet null, and the callback then does
                            // nothing more.
                            tokenRet = JSON.parseObject(ret, TokenRet.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (tokenRet != null) {
                            // Code 600001 returns early, leaving the auth page open and the stored
                            // token unchanged.
                            if ("600001".equals(tokenRet.getCode())) {
                                return;
                            }
                            token = tokenRet.getToken();
                            // The auth page is closed before the presenter resolves the phone
                            // number from the token.
                            mAlicomAuthHelper.quitLoginPage();
                            mPresenter.getPhone(token);
                        }
                    }
                });
            }

            @Override
            public void onTokenFailed(String ret) {
                Log.e("xxxxxx", "onTokenFailed:" + ret);
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        // Clears both this fragment's loading dialog and the auth page's own
                        // loading indicator.
                        mAlicomAuthHelper.hideLoginLoading();
                        TokenRet tokenRet= null;
                        try {
                            tokenRet = JSON.parseObject(ret, TokenRet.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (tokenRet != null) {
                            // Code 700000 ends silently; any other failure that parses shows the
                            // unsupported-phone toast.
                            if ("700000".equals(tokenRet.getCode())) {
                                return;
                            }
                            ToastUtils.showShort("您的手机暂不支持一键登录，请使用账号密码登录。");
                        }
                    }
                });
            }
        };

        // The same listener is passed to getInstance and again through setAuthListener.
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(getContext(), mTokenListener);
        //设置秘钥
        mAlicomAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET");
        // Runs after setAuthSDKInfo has supplied the key, and its result gates the click handler.
        checkRet = mAlicomAuthHelper.checkEnvAvailable();
        mAlicomAuthHelper.setAuthListener(mTokenListener);
        mAlicomAuthHelper.setLoggerEnable(true);
        //设置点击响应回掉，可选
        mAlicomAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(final String code, final Context context, final JSONObject jsonObj) {
                // The UI click listener only logs the control code and its JSON payload.
                Log.e("authSDK", "OnUIControlClick:code=" + code + ", jsonObj="+(jsonObj == null ? "" : jsonObj.toJSONString()));
            }
        });

        //加速拉起授权页，可选
        mAlicomAuthHelper.accelerateLoginPage(5000, new PreLoginResultListener() {

            // Both pre-login callbacks only post empty runnables to the UI thread, so pre-login
            // success or failure changes no state here.
            @Override
            public void onTokenSuccess(final String vendor) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        //根据需要对UI做定制处理，可选
                    }
                });
            }

            @Override
            public void onTokenFailed(final String vendor, final String ret) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        //根据需要对UI做定制处理，可选
                    }
                });
            }
        });
    }

    private void configLoginTokenPort() {

        /*
         *    自定义view配置
         */
        mAlicomAuthHelper.removeAuthRegisterXmlConfig();
        // Earlier custom views are removed first, so repeated taps do not stack registrations of
        // switch_acc_tv.
        mAlicomAuthHelper.removeAuthRegisterViewConfig();

        mAlicomAuthHelper.addAuthRegistViewConfig("switch_acc_tv", new AuthRegisterViewConfig.Builder()
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    /*
                        自定义view的点击事件响应回调
                     */
                    @Override
                    public void onClick(Context context) {
                        // Clicking the custom view only closes the auth page.
                        mAlicomAuthHelper.quitLoginPage();
                    }
                })
                .build());

        // API level 26 (Android O) gets SCREEN_ORIENTATION_BEHIND, and every other level gets
        // sensor portrait.
        int orientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // The privacy checkbox is hidden and starts unchecked; agreement is instead taken from the
        // isCheck flag tested in onClick.
        AuthUIConfig authUIConfig = new AuthUIConfig.Builder()
                .setPrivacyState(false)
                .setNavColor(getContext().getResources().getColor(R.color.white))
                .setWebNavColor(getContext().getResources().getColor(R.color.white))
                .setLogBtnBackgroundPath("login_btn_bg")
                .setCheckboxHidden(true)
                .setNavTextColor(getContext().getResources().getColor(R.color.color_333333))
                //状态栏颜色
                .setStatusBarColor(0)
                .setLightColor(true)

                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogoImgPath("icon_login")
                .setScreenOrientation(orientation)
                .create();
        // Applied on every tap, just before onClick calls getLoginToken.
        mAlicomAuthHelper.setAuthUIConfig(authUIConfig);
    }
}
