/*
 * Shows the installed app version and, once the presenter's check answers, whether a newer version
 * exists. BaseActivity first calls initView to set the title, back button and current version,
 * then initData to start the check. The presenter reports back through versionSuccess or
 * showToast.
 */
package cn.selletec.zhaodazhuang.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.contract.AboutMeContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.model.VersionBean;
import cn.selletec.zhaodazhuang.presenter.AboutMePresenter;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 关于我们：当前版本，打开时检查新版本
 */
public class AboutMeActivity extends BaseActivity<AboutMePresenter> implements AboutMeContract.View {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;

    @Override
    protected Integer ui() {
        return R.layout.activity_about_me;
    }

    @Override
    protected AboutMePresenter initPresenter() {
        return new AboutMePresenter();
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");
        topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(activity);
            }
        });
        // The version name comes from the installed package, so it is shown before any network
        // call.
        tvVersion.setText("当前版本 " + AppUtils.getAppVersionName());
    }

    @Override
    protected void initData() {
        mPresenter.checkVersion();
    }

    @Override
    public void versionSuccess(VersionBean versionBean) {
        // When isUpdate is set, the new version is inserted into the new_version string resource;
        // otherwise a fixed up-to-date message is shown.
        tvNewVersion.setText(versionBean.isUpdate ? getString(R.string.new_version, versionBean.version) : "已是最新版本");
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * This page has no loading indicator, so both loading callbacks are left empty.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
