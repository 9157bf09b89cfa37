/*
 * Messages tab that hosts the NIM recent-contacts list in a child fragment; tapping a recent
 * conversation opens its chat session through SessionHelper.
 */
package cn.selletec.zhaodazhuang.fragment;

import android.content.Intent;
import android.view.View;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.session.MessageSearchActivity;
import cn.selletec.zhaodazhuang.contract.MessageContract;
import cn.selletec.zhaodazhuang.core.BaseFragment;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.nim.session.SessionHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;

/**
 * 消息Fragment：最近会话，点击进入聊天
 */
public class NewsFragment extends BaseFragment<BasePresenter> implements MessageContract.View {

    @Override
    protected Integer ui() {
        return R.layout.fragment_news;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used, so BaseFragment's null checks skip every lifecycle forward, and
        // mPresenter stays null in this fragment.
        return null;
    }

    @Override
    protected void initView() {
        RecentContactsFragment recentFragment = new RecentContactsFragment();
        recentFragment.setCallback(recent -> SessionHelper.startSession(getActivity(), recent));
        // Added to fl_recent through the child fragment manager, so its lifecycle follows this
        // fragment's.
        getChildFragmentManager().beginTransaction().add(R.id.fl_recent, recentFragment).commit();
    }

    @Override
    protected void initData() {

    }

    void onClick(View v) {
        // 带参数打开：搜索聊天记录
        Intent intent = new Intent(getActivity(), MessageSearchActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(getActivity(), msg);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }
}
