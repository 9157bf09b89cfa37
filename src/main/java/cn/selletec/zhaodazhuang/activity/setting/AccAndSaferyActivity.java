/*
 * Account and security settings screen with two rows: one opens the account info page in personal
 * mode, the other opens the phone change page. It has no presenter, so BaseActivity skips
 * presenter attach and lifecycle forwarding, and initData does nothing. The only logic is the
 * title bar set-up and the onClick switch.
 */
package cn.selletec.zhaodazhuang.activity.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.userInfo.AccountInfoActivity;
import cn.selletec.zhaodazhuang.contract.AccAndSafetyContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 账号与安全：个人信息、更换手机号
 */
public class AccAndSaferyActivity extends BaseActivity<BasePresenter> implements AccAndSafetyContract.View {

    @BindView(R.id.topBar)
    TopBar topBar;

    @Override
    protected Integer ui() {
        return R.layout.activity_acc_and_safery;
    }

    /**
     * Returning null is allowed because BaseActivity checks mPresenter before every use.
     */
    @Override
    protected BasePresenter initPresenter() {
        // 没有服务端调用
        return null;
    }

    @Override
    protected void initView() {
        topBar.setTitle("账号与安全");
        topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(activity);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The view binding routes taps on both rows here; the view id picks the target page, and any
     * other id falls through doing nothing.
     */
    @OnClick({R.id.rl_personal_info, R.id.rl_change_phone})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_personal_info:
                // isEnterprise 为 false，即个人信息
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEnterprise", false);
                ActivityUtils.startActivity(bundle, activity, AccountInfoActivity.class);
                break;
            case R.id.rl_change_phone:
                ActivityUtils.startActivity(activity, ChangePhoneActivity.class);
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
