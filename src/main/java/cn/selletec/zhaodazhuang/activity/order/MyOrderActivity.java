/*
 * Shows the user's orders as a paged list filtered by four tabs, and sends taps on a row or its
 * buttons to detail, cancel, chat or payment screens. Tab selection, pull-to-refresh, load-more,
 * onResume and a successful cancel all set the shared page and orderStutus fields, then ask the
 * presenter for one page. The presenter answers through getOrderSuccess, which replaces the list
 * when page is 1 and appends to it otherwise. initView attaches the tab and refresh listeners, so
 * requests made from them rely on mPresenter already being set.
 */
package cn.selletec.zhaodazhuang.activity.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.pay.PayServiceActivity;
import cn.selletec.zhaodazhuang.activity.session.TeamMessageDefaultActivity;
import cn.selletec.zhaodazhuang.adapter.MyOrderAdapter;
import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.contract.MyOrderContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.model.GroupBean;
import cn.selletec.zhaodazhuang.model.OrderBean;
import cn.selletec.zhaodazhuang.nim.session.SessionHelper;
import cn.selletec.zhaodazhuang.presenter.MyOrderPresenter;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyOrderActivity extends BaseActivity<MyOrderPresenter> implements MyOrderContract.View {
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    @BindView(R.id.order_list_view)
    RecyclerView orderListView;
    /**
     * Tab labels (all, awaiting payment, paid, cancelled); a tab's index, 0 to 3, is sent as the
     * status filter, so reordering this array changes which orders each tab requests.
     */
    private static final String[] tabs = {"全部", "待付款", "已付款", "已取消"};
    /**
     * Vertical, non-reversed layout that initAdapter gives to the RecyclerView.
     */
    private RecyclerView.LayoutManager llm = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
    private MyOrderAdapter myOrderAdapter;
    /**
     * One-based number of the page to request; set to 1 to reload and incremented for load-more,
     * and read by getOrderSuccess to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Rows per page, sent with every request.
     */
    private int pageCount = 20;
    /**
     * Status filter sent to the presenter: the selected tab's position, 0 for the first tab.
     */
    private int orderStutus = 0;
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            orderStutus = tab.getPosition();
            // Switching tabs restarts at page 1, so getOrderSuccess replaces the previous tab's
            // rows instead of appending to them.
            page = 1;
            mPresenter.getOrderList(orderStutus + "", page + "", pageCount + "");
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // For example, after page 1 has loaded, a pull up asks for page 2 with 20 rows, and
            // getOrderSuccess appends them because page is no longer 1.
            page++;
            getData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            page = 1;
            getData();
        }
    };

    @Override
    protected Integer ui() {
        return R.layout.activity_my_order;
    }


    @Override
    protected MyOrderPresenter initPresenter() {
        return new MyOrderPresenter();
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的订单");
        topBar.setLeftButtonListener(R.mipmap.icon_back, v -> ActivityUtils.finishActivity(activity));
        initTabBar();
        initAdapter();
        smartRefreshView.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // Load-more runs only on an explicit pull up, not automatically when the list scrolls to
        // its end.
        smartRefreshView.setEnableAutoLoadMore(false);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, using the current tab from page 1, so the list is
        // replaced.
        page = 1;
        getData();
    }


    private void initTabBar() {
        for (String tab : tabs) {
            TabLayout.Tab customTab = tabLayout.newTab();
            customTab.setText(tab);
            tabLayout.addTab(customTab);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        // The listener is added after the tabs, so the selection made while adding them sends no
        // request; the first load comes from onResume.
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    /**
     * Requests the current page for the current status, with every argument sent as a decimal
     * string: status 1, page 2 and size 20 become "1", "2" and "20".
     */
    private void getData() {
        mPresenter.getOrderList(orderStutus + "", page + "", pageCount + "");
    }

    /**
     * Opens the detail screen that matches the order type and passes orderId in the bundle: "1"
     * opens the pre-pay screen, "2" the paid screen and "3" the cancelled screen; any other value
     * opens nothing.
     */
    private void goToDetail(OrderBean order) {
        Bundle argument = new Bundle();
        argument.putString("orderId", order.orderId);
        switch (order.orderType) {
            case "1":
                ActivityUtils.startActivity(argument, activity, OrderPrePayActivity.class);
                break;
            case "2":
                ActivityUtils.startActivity(argument, activity, OrderAlreadyPayActivity.class);
                break;
            case "3":
                ActivityUtils.startActivity(argument, activity, OrderCancelActivity.class);
                break;
        }
    }

    private void initAdapter() {
        // The adapter is created only once, so a repeated call reuses it with its current data.
        if (myOrderAdapter == null) {
            myOrderAdapter = new MyOrderAdapter(R.layout.my_order_item_view);
        }
        orderListView.setHasFixedSize(true);
        orderListView.setLayoutFrozen(true);
        orderListView.setItemViewCacheSize(5);
        orderListView.setLayoutManager(llm);
        orderListView.setAdapter(myOrderAdapter);
        // Tapping a row opens its detail screen.
        myOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderBean order = (OrderBean) adapter.getItem(position);
            goToDetail(order);
        });
        // The row's two buttons act by order type. For type "1", the info button cancels through
        // the presenter, and its success path reloads page 1; for other types it opens the detail
        // screen.
        myOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderBean orderBean = (OrderBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.btn_order_info:
                    if ("1".equals(orderBean.orderType)) {
                        mPresenter.cancleOrder(orderBean.orderId);
                    }else {
                        goToDetail(orderBean);
                    }
                    break;
                case R.id.btn_order_service:
                    // unpaid orders have no service action
                    if ("1".equals(orderBean.orderType)) {
                    } else if ("2".equals(orderBean.orderType)) {
                        // For type "2", opens the order's team chat by its tid.
                        TeamMessageDefaultActivity.start(MyOrderActivity.this, orderBean.tid, SessionHelper.getTeamCustomization(orderBean.tid), null, null);
                    } else {
                        // Any other type opens the service payment screen for the order's goods.
                        Bundle bundle = new Bundle();
                        bundle.putString("goodId", orderBean.goodsId);
                        ActivityUtils.startActivity(bundle, MyOrderActivity.this, PayServiceActivity.class);
                    }
                    break;
            }
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Lists the given groups in a dialog; picking one opens that group's team chat, found by the
     * tapped position.
     */
    public void showGroupListDialog(List<GroupBean> groupBeans) {
        new MaterialDialog.Builder(this)
                .contentColor(getResources().getColor(R.color.color_333333))
                .items(groupBeans)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        TeamMessageDefaultActivity.start(MyOrderActivity.this, groupBeans.get(position).getTid(), SessionHelper.getTeamCustomization(groupBeans.get(position).getTid()), null, null);
                    }
                })
                .show();
    }

    /**
     * Applies a page returned by the presenter. On page 1 the list is replaced and the refresh
     * spinner stops, and if that page is empty the no-order layout becomes the adapter's empty
     * view. On later pages rows are appended, and an empty page ends load-more with the
     * no-more-data flag set, which stops further pulls.
     */
    @Override
    public void getOrderSuccess(List<OrderBean> orders) {
        if (page == 1) {
            if (orders.size() == 0) {
                myOrderAdapter.setEmptyView(getEmptyView(-1));
            }
            smartRefreshView.finishRefresh(Constant.refresh_time);
            myOrderAdapter.setNewData(orders);
        } else {
            myOrderAdapter.addData(orders);
            if (orders.size() == 0) {
                smartRefreshView.finishLoadMore(Constant.refresh_time, true, true);
            } else {
                smartRefreshView.finishLoadMore(Constant.refresh_time);
            }
        }
    }

    /**
     * Shows the message, then reloads page 1 of the current tab so the cancelled order appears in
     * its new state.
     */
    @Override
    public void orderCancleSuccess(String msg) {
        ToastUtils.showShort(msg);
        page=1;
        getData();
    }

    /**
     * Inflates the given layout, or the no-order layout when resId is -1; the view is inflated
     * without a parent and is handed to the adapter as its empty view.
     */
    public View getEmptyView(int resId) {
        if (resId != -1) {
            return this.getLayoutInflater().inflate(resId, null);
        } else {
            return this.getLayoutInflater().inflate(R.layout.layout_no_order, null);
        }
    }

}
