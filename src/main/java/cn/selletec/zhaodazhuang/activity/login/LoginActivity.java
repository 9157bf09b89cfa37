/*
 * Login screen that hosts two login fragments under a two-tab bar, account-with-password first and
 * phone login second, and owns the agreement checkbox that the fragments read through isAgree.
 * initView builds the tabs, fills mFragments and wires the listeners; onCreate then shows the
 * first fragment, and each tab selection shows the fragment at the same index. Fragments are added
 * once under the tag of their index and afterwards only hidden or shown. Two links open
 * WebViewActivity with a type value for the user protocol or the privacy protocol.
 */
package cn.selletec.zhaodazhuang.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.common.WebViewActivity;
import cn.selletec.zhaodazhuang.contract.LoginContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.presenter.LoginPresenter;
import cn.selletec.zhaodazhuang.utils.SPUtil;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.layoutView)
    LinearLayout layoutView;
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;
    /**
     * Index equals tab position and fragment tag: index 0 is the account-password fragment with
     * tag "0", index 1 the phone fragment with tag "1".
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private static final String[] tabs_titles = {"账号密码登录", "手机一键登录"};

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK finishes every activity of the existing task, so login becomes
        // the only screen; NEW_TASK also lets a non-activity context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Reads the checkbox's live state, not the value stored under "isCheck".
     */
    public Boolean isAgree() {
        return cb_agree.isChecked();
    }

    @Override
    protected Integer ui() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initData() {

    }

    private void initTabBar() {
        for (String tabTitle : tabs_titles) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitle);
            tabLayout.addTab(tab);
        }
        // Relies on the TabLayout's first child being the LinearLayout that holds the tab views,
        // or the cast fails; dividers go only between tabs, padded by 15 dp converted to pixels.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);

        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(activity, R.drawable.tablayout_divider_vertical));
        linearLayout.setDividerPadding(ConvertUtils.dp2px(15));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
    }

    @Override
    protected void initView() {
        topBar.setTitle("登录");
        initTabBar();
        // Order must match tabs_titles, since tab position is used directly as the index into this
        // list.
        mFragments.add(AccPwdLoginFragment.newFragment());
        mFragments.add(PhoneLoginFragment.newFragment());
        cb_agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores every change of the checkbox under the key "isCheck".
                SPUtil.getInstance().putBoolean("isCheck", isChecked);
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions other than 0 and 1 do nothing; with two tabs none occur.
                switch (tab.getPosition()) {
                    case 0:
                        commitAllowingStateLoss(0);
                        break;
                    case 1:
                        commitAllowingStateLoss(1);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the first fragment here, since the first tab becomes selected while tabs are
        // added, before the listener exists, so no selection event fires for it; mFragments must
        // already be filled or get(0) throws.
        commitAllowingStateLoss(0);
    }

    /**
     * Two transactions: the first hides every fragment already present under tags "0" up to size
     * minus one, the second shows the one tagged index or, on first use, adds it into layoutView
     * under that tag. Example: start with index 0 adds "0"; tab 1 hides "0" and adds "1"; back to
     * tab 0 hides both and shows "0", whose typed text is kept.
     */
    private void commitAllowingStateLoss(int index) {
        FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(i + "");
            if (fragment != null) {
                ft1.hide(fragment);
            }
        }
        // Allowing state loss means a call after the activity's state has been saved does not
        // throw, though the change may be lost on restore.
        ft1.commitAllowingStateLoss();

        FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
        Fragment fg2 = getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
        if (fg2 != null) {
            ft2.show(fg2);
        } else {
            ft2.add(R.id.layoutView, mFragments.get(index), String.valueOf(index));
        }
        ft2.commitAllowingStateLoss();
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

    @OnClick({R.id.tv_user_protocol, R.id.tv_private_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_protocol:
                // Both links open WebViewActivity and differ only in the "type" extra: "1" for the
                // user-protocol view, "2" for the private-protocol view.
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                ActivityUtils.startActivity(bundle,WebViewActivity.class);
                break;
            case R.id.tv_private_protocol:
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "2");
                ActivityUtils.startActivity(bundle2,WebViewActivity.class);
                break;
            default:
                break;
        }
    }
}
