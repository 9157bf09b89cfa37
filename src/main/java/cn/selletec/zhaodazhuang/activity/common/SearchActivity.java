/*
 * Runs a search screen that shows saved search history until the user types, then lists article
 * results from the presenter. A search starts from the keyboard's search action, the search button
 * or a tap on a history entry. Views arrive by field binding. initView wires the refresh layout,
 * and initData wires the editor, both lists and the category id from the intent. Each submitted
 * keyword is saved through SearchHistoryUtils, and a message to mHandler then reloads the history
 * list from storage. The presenter answers through success or fail, which fill the result list and
 * count or show a toast.
 */
package cn.selletec.zhaodazhuang.activity.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.adapter.SearchAdaoter;
import cn.selletec.zhaodazhuang.adapter.SearchHistoryAdapter;
import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.commom.DatasStore;
import cn.selletec.zhaodazhuang.commom.OnItemViewClick;
import cn.selletec.zhaodazhuang.contract.SearchContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.model.LawBean;
import cn.selletec.zhaodazhuang.model.TestBean;
import cn.selletec.zhaodazhuang.presenter.SearchPresenter;
import cn.selletec.zhaodazhuang.utils.SearchHistoryUtils;
import cn.selletec.zhaodazhuang.view.IconCenterEditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View {
    /**
     * The only message code mHandler acts on; it makes the handler reread saved history into the
     * history adapter.
     */
    private static final int refresh_hostory_code = 0;
    @BindView(R.id.iv_search_del)
    ImageView ivSearchDel;
    @BindView(R.id.edit_search)
    IconCenterEditText searchEdit;
    @BindView(R.id.tv_search_result)
    TextView tvsearchResult;
    @BindView(R.id.history_view)
    View historyView;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    @BindView(R.id.search_list_view)
    RecyclerView searchListView;
    @BindView(R.id.history_list_view)
    RecyclerView historyListView;
    /**
     * Four columns flowing vertically, so short history entries sit side by side.
     */
    private RecyclerView.LayoutManager history_llm = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
    private SearchAdaoter searchAdaoter;
    /**
     * A single vertical column for results, not reversed.
     */
    private RecyclerView.LayoutManager llm = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Column id from the "categoryId" intent extra; it stays null when the intent has no extras
     * and is passed unchanged to every search.
     */
    private String categoryId;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued history reload so handleMessage does not run against the adapter after
        // the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Built without a Looper, so it posts to the thread that creates the activity; the reload runs
     * on a later pass of that loop, after the click or editor callback that sent it has returned.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == refresh_hostory_code) {
                List<String> history = SearchHistoryUtils.getHistory();
                searchHistoryAdapter.pushData(history);
            }
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // here.
            return false;
        }
    });
    /**
     * Pull-to-refresh and load-more only end their animation after Constant.refresh_time; neither
     * loads data nor searches again.
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            refreshLayout.finishLoadMore(Constant.refresh_time);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            refreshLayout.finishRefresh(Constant.refresh_time);
        }
    };

    private OnItemViewClick<TestBean> searchInItemClick = new OnItemViewClick<TestBean>() {

        @Override
        public void onItem(View itemView, TestBean data) {
            if (data == null)
                return;
            ActivityUtils.startActivity(activity, ArticleDetailsActivity.class);
        }
    };


    /**
     * Tapping a history entry reruns that keyword without adding it to history a second time.
     */
    private OnItemViewClick<String> searchHistoryInItemClick = new OnItemViewClick<String>() {

        @Override
        public void onItem(View itemView, String data) {
            searchEdit.requestFocus();
            // setText fires onTextChanged, which for non-empty text hides the history panel and
            // shows the delete icon.
            searchEdit.setText(data);
            // Puts the cursor after the last character, e.g. index 2 for a two-character keyword.
            searchEdit.setSelection(data.length());
            KeyboardUtils.hideSoftInput(activity);
            mPresenter.searchArticle(categoryId, data);
        }
    };
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action is handled; returning true consumes it, and any
            // other action returns false so the widget keeps its default behaviour.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Empty or whitespace-only text stops here, as with the search button. The trimmed
                // text is saved before the reload message so the reload sees it.
                if (TextUtils.isEmpty(v.getText().toString().trim())) {
                    ToastUtils.showShort("请输入搜索关键字");
                    return true;
                }
                SearchHistoryUtils.addHistory(v.getText().toString().trim());
                mHandler.sendEmptyMessage(refresh_hostory_code);
                KeyboardUtils.hideSoftInput(activity);
                mPresenter.searchArticle(categoryId, v.getText().toString().trim());
                return true;
            } else
                return false;
        }
    };

    @Override
    protected Integer ui() {
        return R.layout.activity_search;
    }

    @Override
    protected SearchPresenter initPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected void initView() {
        smartRefreshView.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // Load-more then starts only when the user pulls up, not when the list reaches its end.
        smartRefreshView.setEnableAutoLoadMore(false);
    }

    @Override
    protected void initData() {
        searchEdit.setOnEditorActionListener(editorActionListener);
        initSearchHistoryAdapter();

        initSearchAdapter();
        // 获取栏目id
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // getString yields null when the extra is absent, leaving categoryId null.
            categoryId = bundle.getString("categoryId");
        }

    }


    @Override
    public void showToast(String text) {
        ToastUtils.showShort(text);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(activity, msg);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /* ---------------------------------------------------UI--------------------------------------------------- */
    private void initSearchHistoryAdapter() {
        // Reads the saved keywords once to seed the list; later changes arrive through mHandler.
        List<String> history = SearchHistoryUtils.getHistory();

        // Creates the adapter only on the first call, so a repeat call reuses it.
        if (searchHistoryAdapter == null)
            searchHistoryAdapter = new SearchHistoryAdapter();

        // 设置数据
        searchHistoryAdapter.pushData(history);
        // 设置item点击事件
        searchHistoryAdapter.addOnItemViewClick(searchHistoryInItemClick);
        historyListView.setHasFixedSize(true);
        // Keeps up to three off-screen item views ready for reuse before they go to the shared
        // pool.
        historyListView.setItemViewCacheSize(3);
        // A frozen list drops scroll calls and touch events and postpones layout requests.
        // setAdapter below unfreezes it again.
        historyListView.setLayoutFrozen(true);
        historyListView.setLayoutManager(history_llm);
        historyListView.setAdapter(searchHistoryAdapter);
    }

    private void initSearchAdapter() {
        if (searchAdaoter == null)
            searchAdaoter = new SearchAdaoter(R.layout.activity_search_item_view);

        searchListView.setHasFixedSize(true);
        // As with the history list, setAdapter below unfreezes it again.
        searchListView.setLayoutFrozen(true);
        searchListView.setItemViewCacheSize(5);
        searchListView.setLayoutManager(llm);
        // Items are cast to LawBean.DataBean, so the adapter must hold only that type.
        searchAdaoter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LawBean.DataBean dataBean = (LawBean.DataBean) adapter.getItem(position);
                // A redirection of exactly "1" opens redirectionUrl in a web page with the title
                // and abstract; null or any other value opens the article detail screen with lawId
                // and title.
                if(dataBean.redirection != null && dataBean.redirection.equals("1")){
                    DetailWebViewActivity.start(SearchActivity.this,dataBean.redirectionUrl,dataBean.lawTitle,dataBean.abstracts);
                }else{
                    Bundle b = new Bundle();
                    b.putString("lawId",dataBean.lawId);
                    b.putString("title",dataBean.lawTitle);
                    ActivityUtils.startActivity(b,SearchActivity.this.activity,ArticleDetailsActivity.class);
                }
            }
        });
        searchListView.setAdapter(searchAdaoter);
        // Draws a line between rows of the vertical list.
        searchListView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
    }

    /* ---------------------------------------------------事件--------------------------------------------------- */

    @OnTextChanged(value = {R.id.edit_search}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any text shows the delete icon and hides history; empty text does the reverse, so
        // clearing the box brings history back.
        if (s != null) {
            if (s.length() > 0) {
                ivSearchDel.setVisibility(View.VISIBLE);
                historyView.setVisibility(View.GONE);
            } else {
                ivSearchDel.setVisibility(View.GONE);
                historyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_search_del, R.id.tv_history_del, R.id.tv_search})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Sets RESULT_OK before finishing so a caller that started this screen for a
                // result receives it.
                this.setResult(RESULT_OK);
                ActivityUtils.finishActivity(activity);
                break;
            case R.id.iv_search_del:
                // The box becomes empty and reaches onTextChanged with length 0, which brings back
                // the history panel.
                searchEdit.setText(null);
                break;
            case R.id.tv_history_del:
                showToast("清空历史搜索");
                // Clears stored history; the queued reload then rereads it through
                // SearchHistoryUtils.getHistory.
                DatasStore.clearSearchHistory();
                mHandler.sendEmptyMessage(refresh_hostory_code);
                break;
            case R.id.tv_search:
                // Same steps as the keyboard search action: trim, reject empty, save to history,
                // queue the reload, hide the keyboard, search.
                String key = searchEdit.getText().toString().trim();
                if(TextUtils.isEmpty(key)){
                    ToastUtils.showShort("请输入搜索关键字");
                    return;
                }
                SearchHistoryUtils.addHistory(key);
                mHandler.sendEmptyMessage(refresh_hostory_code);
                KeyboardUtils.hideSoftInput(activity);
                mPresenter.searchArticle(categoryId, key);
                break;
        }
    }

    @Override
    public void success(List<LawBean.DataBean> datas) {
        // Replaces the previous results entirely.
        searchAdaoter.setNewData(datas);
        // The adapter gets the untrimmed box text as its key.
        searchAdaoter.setKey(searchEdit.getText().toString());
        // The count is turned into a string before formatting, so search_number must take a string
        // argument; 12 results put "12" into it.
        tvsearchResult.setText(String.format(getString(R.string.search_number),datas.size()+""));
        // History is hidden so the result area stays in view, including when nothing was found.
        historyView.setVisibility(View.GONE);
        if(datas.size() == 0){
            ToastUtils.showShort("暂无相关数据");
        }
    }

    @Override
    public void fail(String msg, String msgcode) {
        // Only the message is shown; msgcode is not used.
        ToastUtils.showShort(msg);
    }
}
