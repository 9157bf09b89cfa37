/*
 * Shows whether notifications are on for the app and sends the user to the system app-details
 * screen to change that. The status label and button text are refreshed in onResume, so the
 * display updates after the user comes back from settings.
 */
package cn.selletec.zhaodazhuang.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.contract.NewMessageNotifyContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.presenter.NewMessageNotifyPresenter;
import cn.selletec.zhaodazhuang.utils.NotificationUtil;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;

public class NewMessageNotifyActivity extends BaseActivity<NewMessageNotifyPresenter> implements NewMessageNotifyContract.View {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.btn_message_notify_switch)
    Button btnMessageNotifySwitch;

    @Override
    protected Integer ui() {
        return R.layout.activity_new_message_notify;
    }

    @Override
    protected NewMessageNotifyPresenter initPresenter() {
        return new NewMessageNotifyPresenter();
    }

    @Override
    protected void initView() {
        topBar.setTitle("新消息通知");
        topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(activity);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume rather than once in initView, because the setting can only change
        // outside the app while this screen is in the background.
        boolean notificationEnabled = NotificationUtil.isNotificationEnabled(this);
        tvStatus.setText(notificationEnabled ? "已开启" : "已关闭");
        // The button text names the opposite of the current state, e.g. when notifications are on
        // it offers to turn them off.
        btnMessageNotifySwitch.setText(notificationEnabled ? "前往关闭消息通知" : "前往开启消息通知");
    }

    @OnClick(R.id.btn_message_notify_switch)
    public void onViewClicked() {
        // The toggle is not changed in-app; the user is sent to the system settings page for this
        // app, and onResume picks up the result.
        PermissionUtils.launchAppDetailsSettings();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
