/*
 * Shows a recent-contacts list under a title bar. initView places a RecentContactsFragment into
 * the layout's container view, and a tapped contact opens a conversation through
 * SessionHelper.startSession. initData sets the title and makes the back icon finish the activity.
 * initPresenter returns null, so the screen runs without a presenter.
 */
package cn.selletec.zhaodazhuang.activity.service;

import android.view.View;

import butterknife.BindView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.nim.session.SessionHelper;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;

public class RecentContactActivity extends BaseActivity {
    /**
     * Filled by RecentContactActivity_ViewBinding from the R.id.topBar view.
     */
    @BindView(R.id.topBar)
    TopBar topBar;

    @Override
    protected Integer ui() {
        return R.layout.activity_recent_contact;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        RecentContactsFragment recent = new RecentContactsFragment();
        // A tap opens the conversation, as on the messages tab.
        recent.setCallback(r -> SessionHelper.startSession(activity, r));
        // The fragment goes into R.id.container through the support fragment manager, after its
        // tap callback is set.
        FragmentUtils.add(getSupportFragmentManager(), recent, R.id.container);
    }

    @Override
    protected void initData() {
        topBar.setTitle("最近联系人");
        topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this activity, returning to the screen that started it.
                ActivityUtils.finishActivity(activity);
            }
        });
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }
}
