/*
 * Account-and-password login screen: the user enters a mobile number and password, which are
 * checked locally and then passed to the presenter. When the presenter reports success with a
 * LoginSuccessBean, the fragment logs in to the NIM instant-messaging service with the IM account
 * and password from that bean. Only after that second login succeeds does it store the user data
 * in three places and open MainActivity. The fragment must be hosted in LoginActivity, whose
 * agreement checkbox is read during validation.
 */
package cn.selletec.zhaodazhuang.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.main.MainActivity;
import cn.selletec.zhaodazhuang.activity.setting.ForgetPasswordActivity;
import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.contract.AccPwdLoginContract;
import cn.selletec.zhaodazhuang.core.BaseFragment;
import cn.selletec.zhaodazhuang.model.LoginSuccessBean;
import cn.selletec.zhaodazhuang.nim.config.ZdzCache;
import cn.selletec.zhaodazhuang.presenter.AccPwdLoginPresenter;
import cn.selletec.zhaodazhuang.utils.UserInfoSPUtil;
import cn.selletec.zhaodazhuang.utils.Validator;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import de.hdodenhof.circleimageview.CircleImageView;

/*账号登录*/
public class AccPwdLoginFragment extends BaseFragment<AccPwdLoginPresenter> implements AccPwdLoginContract.View {

    @BindView(R.id.iv_logo)
    CircleImageView ivLogo;
    @BindView(R.id.iv_account)
    ImageView ivAccount;
    @BindView(R.id.iv_account_line)
    View ivAccountLine;
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.ll_account)
    RelativeLayout llAccount;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.iv_password_line)
    View ivPasswordLine;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.ll_password)
    RelativeLayout llPassword;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.ll_forget_password)
    RelativeLayout llForgetPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;


    public static AccPwdLoginFragment newFragment() {
        return new AccPwdLoginFragment();
    }

    @Override
    protected Integer ui() {
        return R.layout.fragment_acc_pwd_login;
    }

    @Override
    protected AccPwdLoginPresenter initPresenter() {
        return new AccPwdLoginPresenter();
    }

    @Override
    protected void initView() {
        // Fills in the account stored by an earlier successful login, if any; no password is stored.
        editAccount.setText(UserInfoSPUtil.getAccount());
        // The password box is filled from UserInfoSPUtil.getPassword() as well, so whatever that
        // returns is shown when the view opens.
        editPassword.setText(UserInfoSPUtil.getPassword());
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * type is passed to the presenter unchanged; the only caller here passes "2".
     */
    private void login( String account, String password, String type) {
        mPresenter.login( account, password, type);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast: empty account,
     * account failing Validator.isMobile, empty password, agreement not ticked. Input is trimmed
     * first, so an entry of only spaces counts as empty.
     */
    private Boolean checkData() {
        String account = editAccount.getText().toString().trim();
        String password = editPassword.getText().toString().trim();

        if (TextUtils.isEmpty(account)) {
            showToast("手机号不能为空");
            return false;
        }
        if (!Validator.isMobile(account)) {
            showToast("请输入正确手机号");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
            return false;
        }
        // The cast throws ClassCastException if this fragment is placed in any activity other than
        // LoginActivity.
        if (!((LoginActivity) getActivity()).isAgree()) {
            showToast("请先同意用户协议和隐私政策");
            return false;
        }
        return true;
    }

    @Override
    public void success(LoginSuccessBean bean) {
        // The loading dialog is hidden as soon as the server login returns, before the NIM login
        // below starts.
        hideLoading();
        loginYx(bean.imAccount, bean.imPassword, bean);
    }
    /**
     * Second login step; its outcome is reported only through the callback below, never returned.
     */
    private void loginYx( String imAccount, String imPassword, LoginSuccessBean bean) {
        // 登录
        NimUIKit.login(new LoginInfo(imAccount, imPassword), new RequestCallback<LoginInfo>() {
            // Constant.saveUser runs before the IM account and token are set on bean, so it gets
            // the bean without them, while UserInfoSPUtil.saveLoginInfo runs after and gets both.
            @Override
            public void onSuccess(LoginInfo param) {
                // 保存
                Constant.saveUser(bean);
                // 保存账户信息
                bean.setIm_account(param.getAccount());
                // The account and token come from the LoginInfo returned by NIM, replacing
                // whatever the server bean held in those fields.
                bean.setIm_token(param.getToken());
                //存入SP
                UserInfoSPUtil.saveLoginInfo(bean);
                // 保存登录信息
                ZdzCache.setAccount(bean.imAccount);
                // MainActivity is started only after all three stores have been written.
                MainActivity.start(getActivity());
            }

            @Override
            public void onFailed(int code) {
                hideLoading();
                // Codes 302 and 404 get one message, and every other failure code a shorter
                // generic one.
                if (code == 302 || code == 404) {
                    showToast("登录失败");
                } else {
                    showToast("失败");
                }
            }

            @Override
            public void onException(Throwable exception) {
                hideLoading();
                // Only the message is logged; the user sees the same toast as for codes 302 and
                // 404.
                Log.d(TAG, String.format("onException: %s", exception.getMessage()));
                showToast("登录失败");
            }
        });
    }


    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(getActivity(), msg);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Forgot-password opens ForgetPasswordActivity at once, while the login button does nothing
     * unless checkData passes.
     */
    @OnClick({ R.id.tv_forget_password, R.id.btn_login})
    void onClick(View view) {
        switch (view.getId()) {
            //登录
            case R.id.btn_login:
                // Account and password are read and trimmed again here in the same way as in
                // checkData, so the values sent are the ones that were checked.
                if (checkData())
                    login( editAccount.getText().toString().trim(), editPassword.getText().toString().trim(), "2");
                break;
            //忘记密码
            case R.id.tv_forget_password:
                ActivityUtils.startActivity(getActivity(), ForgetPasswordActivity.class);
                break;
            default:
                break;
        }
    }
}
