/*
 * Lists the law articles of one category, read from the categoryId extra, in a pull-to-refresh
 * list topped by a header card for a featured article. initView sets up the back and search
 * buttons and the refresh listener. initData builds the adapter, sets the title and requests page
 * 1. The presenter answers through listSuccess or fail, which share the page counter with the
 * refresh listener: page 1 replaces the list and the header, and later pages append to the list.
 * Tapping an item or the header image opens DetailWebViewActivity with a redirect URL when
 * redirection is "1", and otherwise opens ArticleDetailsActivity by lawId.
 */
package cn.selletec.zhaodazhuang.activity.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.adapter.LegalWikiAdapter;
import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.contract.LeGalWikiContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.model.LawBean;
import cn.selletec.zhaodazhuang.presenter.LeGalWikiPresenter;
import cn.selletec.zhaodazhuang.view.RadiusImageView;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.picasso.Picasso;

public class LeGalWikiActivity extends BaseActivity<LeGalWikiPresenter> implements LeGalWikiContract.View {
    private static final int refresh_data_code = 0;
    private static final int update_data_code = 1;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.legal_list_view)
    RecyclerView legalListView;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    @BindView(R.id.iv_radius_image)
    RadiusImageView ivRadiusImage;
    @BindView(R.id.tv_head_title)
    TextView tv_head_title;
    @BindView(R.id.view_head)
    RelativeLayout viewHead;
    private int page = 1;
    private RecyclerView.LayoutManager llm = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
    private LegalWikiAdapter legalWikiAdapter = null;
    private String categoryId;
    private String lawId;
    private String title;
    /**
     * bean, lawId and title hold the page-1 response for the header click; they are set only when
     * a first page arrives with a non-empty list.
     */
    LawBean bean;

    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case refresh_data_code:
                    break;
                case update_data_code:
                    break;
            }
            return false;
        }
    });
    /**
     * onLoadMore advances page before it requests, and onRefresh resets page to 1, so listSuccess
     * can tell a first page from an appended one by page alone; e.g. two load-mores after a
     * refresh request page 3.
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            page++;
            getData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            page = 1;
            getData();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any messages still queued on mHandler so that none are handled after the activity
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected Integer ui() {
        return R.layout.activity_legal_wiki;
    }

    @Override
    protected LeGalWikiPresenter initPresenter() {
        return new LeGalWikiPresenter();
    }

    @Override
    protected void initView() {
        topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(activity);
            }
        });
        topBar.setRightButtonListener(R.mipmap.icon_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // SearchActivity receives the current categoryId.
                bundle.putString("categoryId", categoryId);
                ActivityUtils.startActivity(bundle, LeGalWikiActivity.this.activity, SearchActivity.class);
            }
        });
        // With auto load-more off, the next page loads only when the user pulls up.
        smartRefreshView.setEnableAutoLoadMore(false);
        smartRefreshView.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
    }

    @Override
    protected void initData() {
        initAdapter();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            categoryId = bundle.getString("categoryId");
            // Only "57" and "58" set a title; any other id keeps the title the layout gives the
            // top bar.
            switch (categoryId) {
                case "57":
                    topBar.setTitle("法律小百科");
                    break;
                case "58":
                    topBar.setTitle("法治热点");
                    break;
            }
        }
        getData();
    }

    private void getData() {
        // Each request asks for 20 items, and the page number and the size are both sent as
        // strings.
        mPresenter.getLawList(categoryId, "" + page, "20");
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    private void initAdapter() {
        if (legalWikiAdapter == null) {
            legalWikiAdapter = new LegalWikiAdapter(R.layout.activity_legal_wiki_item_view);
        }
        legalListView.setHasFixedSize(true);
        legalListView.setLayoutFrozen(true);
        legalListView.setItemViewCacheSize(5);
        legalListView.setLayoutManager(llm);
        legalWikiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LawBean.DataBean item = (LawBean.DataBean) adapter.getItem(position);
                // An item with redirection "1" opens its redirectionUrl in the web view with its
                // title and abstract; any other value, null included, opens the article by lawId.
                if (item.redirection!=null && item.redirection.equals("1")){
                    DetailWebViewActivity.start(LeGalWikiActivity.this, item.redirectionUrl,item.lawTitle,item.abstracts);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("lawId", item.lawId);
                    bundle.putString("title", item.lawTitle);
                    ActivityUtils.startActivity(bundle, LeGalWikiActivity.this.activity, ArticleDetailsActivity.class);
                }
            }
        });
        legalListView.setAdapter(legalWikiAdapter);
        legalListView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void listSuccess(LawBean bean) {
        // Page 1 covers both the first load and a pull-to-refresh.
        if (page == 1) {
            // An empty first page shows the no-article view, but the lawTitle check just below
            // still decides the header's final visibility.
            if (bean.lawList.size() == 0) {
                viewHead.setVisibility(View.GONE);
                legalWikiAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_no_article_record, null));
            } else {
                this.bean = bean;
                this.lawId = bean.lawId;
                this.title = bean.lawTitle;
                viewHead.setVisibility(View.VISIBLE);
            }
            // Header visibility ends up following lawTitle alone, overriding the choice made
            // above.
            if (TextUtils.isEmpty(bean.lawTitle))
                viewHead.setVisibility(View.GONE);
            else
                viewHead.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(bean.lawAvata))
                Picasso.get().load(bean.lawAvata).placeholder(R.drawable.bg_image_large).into(ivRadiusImage);
            tv_head_title.setText(bean.lawTitle);
            smartRefreshView.finishRefresh(Constant.refresh_time);
            legalWikiAdapter.setNewData(bean.lawList);
        } else {
            legalWikiAdapter.addData(bean.lawList);
            // An empty later page finishes load-more with the no-more-data flag set, so the footer
            // stops offering more; e.g. if page 3 returns 0 items, page stays at 3.
            if (bean.lawList.size() == 0) {
                smartRefreshView.finishLoadMore(Constant.refresh_time, true, true);
            } else {
                smartRefreshView.finishLoadMore(Constant.refresh_time);
            }
        }

    }

    @Override
    public void fail(String message, String code) {
        ToastUtils.showShort(message);
        // A failed load-more asks for the same page again next time; the indicator ends either way.
        if (page > 1) page--;
        // Both indicators are finished because fail is not told which kind of request failed.
        smartRefreshView.finishRefresh(Constant.refresh_time);
        smartRefreshView.finishLoadMore(Constant.refresh_time);
    }

    @OnClick(R.id.iv_radius_image)
    public void onViewClicked() {
        // The header click uses the stored page-1 response; when no bean is stored it falls back
        // to ArticleDetailsActivity with the stored lawId and title, which are then still null.
        if (bean != null && bean.redirection!=null && bean.redirection.equals("1")){
            DetailWebViewActivity.start(LeGalWikiActivity.this, bean.redirectionUrl,bean.lawTitle,bean.abstracts);
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("lawId", lawId);
            bundle.putString("title", title);
            ActivityUtils.startActivity(bundle, activity, ArticleDetailsActivity.class);
        }
    }
}
