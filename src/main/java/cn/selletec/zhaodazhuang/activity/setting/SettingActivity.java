/*
 * Settings screen that turns taps on six rows into navigation, a confirm-then-logout flow, or a
 * web view picked by a "type" extra. onClick starts most screens directly. Logout instead shows a
 * loading dialog and hands off to the presenter, which reports back through logoutSuccess or fail
 * on this view. logoutSuccess hides the dialog, wipes local user, cache and constant state, signs
 * out of the NIM SDK and its UI kit, and then opens the login screen.
 */
package cn.selletec.zhaodazhuang.activity.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.common.WebViewActivity;
import cn.selletec.zhaodazhuang.activity.login.LoginActivity;
import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.contract.SettingConttact;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.nim.config.ZdzCache;
import cn.selletec.zhaodazhuang.presenter.SettingPresenter;
import cn.selletec.zhaodazhuang.utils.UserInfoSPUtil;
import cn.selletec.zhaodazhuang.view.DcAlertDialog;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingConttact.View{

    @BindView(R.id.topBar)
    TopBar topBar;


    /**
     * Nothing is loaded up front; all work here starts from user taps.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected Integer ui() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void initView() {
        topBar.setTitle("设置");
        // The back icon finishes only this activity, returning to whichever screen opened it.
        topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(activity);
            }
        });
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(this, msg);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * A single handler serves all six rows; an id outside these cases falls through the switch and
     * does nothing.
     */
    @OnClick(value = {R.id.rl_acc_and_safety,  R.id.rl_new_message_notify,
            R.id.rl_about_me, R.id.rl_logout, R.id.rl_private, R.id.rl_user_agree})
    void onClick(View v){
        switch (v.getId()){
            case R.id.rl_acc_and_safety:
                ActivityUtils.startActivity(activity, AccAndSaferyActivity.class);
                break;
            case R.id.rl_new_message_notify:
                ActivityUtils.startActivity(activity, NewMessageNotifyActivity.class);
                break;
            case R.id.rl_about_me:
                ActivityUtils.startActivity(activity, AboutMeActivity.class);
                break;
            case R.id.rl_logout:
                // Logout needs confirmation, and only the right button starts it.
                DcAlertDialog.Builder builder = new DcAlertDialog.Builder(this);
                builder.setTitle("温馨提示");
                builder.setMessage("确定要退出吗？");
                builder.setBtnL("取消", null);
                builder.setBtnR("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loading dialog is shown before the presenter call so it stays up for
                        // the whole request; logoutSuccess is what hides it.
                        showLoading("正在退出");
                        mPresenter.logout();
                    }
                });
                builder.build().show();
                break;
            case R.id.rl_private:
                // The privacy row and the user-agreement row open the same WebViewActivity and
                // differ only in the "type" string extra, "2" here and "1" below.
                Bundle extra = new Bundle();
                extra.putString("type", "2");
                ActivityUtils.startActivity(extra, WebViewActivity.class);
                break;
            case R.id.rl_user_agree:
                Bundle extra1 = new Bundle();
                extra1.putString("type", "1");
                ActivityUtils.startActivity(extra1, WebViewActivity.class);
                break;
        }
    }

    /**
     * The presenter calls this after logout succeeds. Local stores are cleared first, then the NIM
     * session and UI kit are logged out, and only after that is the login screen started.
     */
    @Override
    public void logoutSuccess() {
        hideLoading();
        UserInfoSPUtil.clear();
        ZdzCache.clear();
        Constant.logout();
        NIMClient.getService(AuthService.class).logout();
        NimUIKit.logout();
        LoginActivity.start(this);
    }

    /**
     * Messages sent here are dropped; only fail shows text to the user.
     */
    @Override
    public void showToast(String msg) {

    }

    /**
     * Errors reach the user as a short toast of msg.
     */
    @Override
    public void fail(String msg, String code) {
        ToastUtils.showShort(msg);
    }
}
