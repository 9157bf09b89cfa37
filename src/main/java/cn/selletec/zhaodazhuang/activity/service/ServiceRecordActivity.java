/*
 * Shows a paged list of service records, filtered by the selected tab, and opens
 * ServiceProgressActivity for a tapped record. Page number, page size and service type live in
 * fields. getData sends them as strings to the presenter, whose result returns through
 * recordListSuccess. That method replaces the list when page is 1 and appends otherwise. Resume,
 * pull-to-refresh and tab selection set page to 1 before requesting, while load-more increments it
 * first.
 */
package cn.selletec.zhaodazhuang.activity.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.adapter.ServiceRecordAdapter;
import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.contract.ServiceRecordContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.model.ServiceBean;
import cn.selletec.zhaodazhuang.presenter.ServiceRecordPresenter;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ServiceRecordActivity extends BaseActivity<ServiceRecordPresenter> implements ServiceRecordContract.View {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.service_recording_list_view)
    RecyclerView serviceRecordingListView;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;

    private ServiceRecordAdapter serviceRecordAdapter;

    /**
     * One-based page; reset to 1 on resume, refresh and tab change, and incremented before each
     * load-more request.
     */
    private int page = 1;

    /**
     * Page size sent with every request.
     */
    private int pageCount = 20;

    /**
     * Order matters: onTabSelected maps these positions to service types 0, 4, 5 and 6.
     */
    private static final String[] tabs = {"全部", "律师函", "合同服务", "上门服务"};

    /**
     * Type filter sent with each request; 0 belongs to the first tab.
     */
    private int serviceType = 0;

    private final RecyclerView.LayoutManager llm = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    @Override
    protected Integer ui() {
        return R.layout.activity_service_record;
    }

    @Override
    protected ServiceRecordPresenter initPresenter() {
        return new ServiceRecordPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        topBar.setTitle("服务记录");
        topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(activity);
            }
        });

        smartRefreshView.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        // With auto load-more off, onLoadMore runs only on an explicit pull-up, not merely on
        // scrolling to the end.
        smartRefreshView.setEnableAutoLoadMore(false);

        initTabBar();

        initAdapter();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests again on every resume with the current type from page 1, so the list is
        // replaced; this also serves as the first load.
        page = 1;
        getData();
    }

    private void getData() {
        // Every argument is sent as a string; for example, the second tab's second page requests
        // ("4", "2", "20").
        mPresenter.getServiceRecord("" + serviceType, "" + page, "" + pageCount);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }


    /**
     * 初始化tabLayout
     */
    private void initTabBar() {
        TabLayout.Tab tab;
        for (String tabsName : tabs) {
            tab = tabLayout.newTab();
            tab.setText(tabsName);
            tabLayout.addTab(tab);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        // Registered after the tabs are added, so selecting the first tab during setup sends no
        // request; the first load comes from onResume.
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    /**
     * 配置适配器
     */
    private void initAdapter() {
        // Keeps an existing adapter, and the data it holds, if this runs again.
        if (serviceRecordAdapter == null) {
            serviceRecordAdapter = new ServiceRecordAdapter(R.layout.service_record_item_view);
        }
        serviceRecordingListView.setHasFixedSize(true);
        serviceRecordingListView.setLayoutFrozen(true);
        serviceRecordingListView.setItemViewCacheSize(5);
        serviceRecordingListView.setLayoutManager(llm);
        serviceRecordingListView.setAdapter(serviceRecordAdapter);
        //点击监听
        serviceRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceBean item = (ServiceBean) adapter.getItem(position);
                // Blocks opening a record only when is_secret is "1" and identity is not "1"; a
                // null field counts as not "1" because equals is called on the literal.
                if (!"1".equals(item.identity) && "1".equals(item.is_secret)) {
                    ToastUtils.showShort("私密服务您没权限查看");
                } else {
                    Bundle bundle = new Bundle();
                    // ServiceProgressActivity receives the record's serviceId and status through
                    // this bundle.
                    bundle.putString("serviceId", item.serviceId);
                    bundle.putString("status", item.status);
                    ActivityUtils.startActivity(bundle, activity, ServiceProgressActivity.class);
                }

            }
        });
    }

    /**
     * 成功回调
     *
     * @param serviceBeans
     */
    @Override
    public void recordListSuccess(List<ServiceBean> serviceBeans) {
        // Page 1 is the result of a resume, refresh or tab change, so its data replaces the whole
        // list.
        if (page == 1) {
            if (serviceBeans.size() == 0) {
                // The empty view is set only when the first page comes back empty; -1 selects the
                // default no-record layout.
                serviceRecordAdapter.setEmptyView(getEmptyView(-1));
            }
            // Ends any pull-to-refresh animation after Constant.refresh_time; this runs for resume
            // and tab loads too.
            smartRefreshView.finishRefresh(Constant.refresh_time);
            serviceRecordAdapter.setNewData(serviceBeans);
        } else {
            serviceRecordAdapter.addData(serviceBeans);
            if (serviceBeans.size() == 0) {
                // An empty later page marks the list as having no more data; a short but non-empty
                // page leaves load-more available.
                smartRefreshView.finishLoadMore(Constant.refresh_time, true, true);
            } else {
                smartRefreshView.finishLoadMore(Constant.refresh_time);
            }
        }
    }

    /**
     * -1 selects layout_no_service_record; any other value is inflated as a layout resource id,
     * with no parent.
     */
    public View getEmptyView(int emptySrc) {

        if (emptySrc != -1) {
            return getLayoutInflater().inflate(emptySrc, null);
        } else {
            return getLayoutInflater().inflate(R.layout.layout_no_service_record, null);
        }

    }

    /**
     * 上拉加载，下拉刷新
     */
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Incremented before the request, so after the first page the next call asks for page
            // 2.
            page = page + 1;
            getData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Refresh keeps the current serviceType and reloads from the first page.
            page = 1;
            getData();
        }
    };


    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Reset before the type changes, so the new filter starts at the first page and its
            // result replaces the list.
            page = 1;
            switch (tab.getPosition()) {
                case 0:
                    serviceType = 0;
                    break;
                case 1:
                    serviceType = 4;
                    break;
                case 2:
                    serviceType = 5;
                    break;
                case 3:
                    serviceType = 6;
                    break;
            }
            getData();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        // Reselecting the current tab does nothing, so it does not reload.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
}
