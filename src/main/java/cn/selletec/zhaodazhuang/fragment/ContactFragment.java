/*
 * Contact tab listing enterprise groups in a RecyclerView. Each time the fragment resumes, it asks
 * ContactPresenter for the list and starts listening for online-state changes. contactSuccess
 * replaces the adapter data, and the listener redraws rows while the fragment is resumed. Pausing
 * unregisters the listener, so registration and unregistration stay paired. Tapping a child view
 * in a group opens ContactAddActivity for that group, and the search bar opens
 * MessageSearchActivity.
 */
package cn.selletec.zhaodazhuang.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.contact.ContactAddActivity;
import cn.selletec.zhaodazhuang.activity.session.MessageSearchActivity;
import cn.selletec.zhaodazhuang.adapter.ContactMyEnterpriseAdapter;
import cn.selletec.zhaodazhuang.contract.ContactContract;
import cn.selletec.zhaodazhuang.core.BaseFragment;
import cn.selletec.zhaodazhuang.model.ContactBean;
import cn.selletec.zhaodazhuang.presenter.ContactPresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;

/**
 * 通讯录Fragment：企业成员和服务团队
 */
public class ContactFragment extends BaseFragment<ContactPresenter> implements ContactContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ContactMyEnterpriseAdapter adapter;
    // 成员在线状态到达后重画
    private final OnlineStateChangeObserver onlineStateObserver = accounts -> adapter.notifyDataSetChanged();

    @Override
    protected Integer ui() {
        return R.layout.fragment_contact;
    }

    @Override
    protected ContactPresenter initPresenter() {
        return new ContactPresenter();
    }

    @Override
    protected void initView() {
        adapter = new ContactMyEnterpriseAdapter(getActivity(), R.layout.fragment_contact_group_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Every child click in a row is treated as the add button; the row's clientId goes to
        // ContactAddActivity under the "clientId" key.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // rl_add：添加企业成员
                Intent intent = new Intent(getActivity(), ContactAddActivity.class);
                intent.putExtra("clientId", adapter.getItem(position).clientId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // 添加成员回来后重新加载
        mPresenter.getContactList();
        // The boolean selects register (true here) or unregister (false in onPause), so the
        // observer is active only while the fragment is resumed.
        NimUIKit.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateObserver, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        NimUIKit.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateObserver, false);
    }

    @OnClick(R.id.ll_search)
    void onClick(View v) {
        // 不带参数打开：搜索好友和群组
        startActivity(new Intent(getActivity(), MessageSearchActivity.class));
    }

    @Override
    public void contactSuccess(ContactBean message) {
        // Replaces the whole list rather than appending, so reloading on every resume never
        // duplicates groups.
        adapter.setNewData(message.friendGroups);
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
