/*
 * Search screen listing friends and teams, or chat-history records, through the UIKit
 * ContactDataAdapter. initData picks the data provider from the "type" extra, groups results with
 * SearchGroupStrategy and registers a view holder per item type. A query runs only from the
 * keyboard Search action or the search text button; typing alone does nothing. Tapping a result
 * opens a one-to-one chat, a team chat, or a message view, depending on the item type.
 */
package cn.selletec.zhaodazhuang.activity.session;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.contract.MessageSearchContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.nim.session.SessionHelper;
import cn.selletec.zhaodazhuang.nim.session.search.DisplayMessageActivity;
import cn.selletec.zhaodazhuang.presenter.MessageSearchPresenter;
import cn.selletec.zhaodazhuang.view.IconCenterEditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.item.MsgItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.model.ContactGroupStrategy;
import com.netease.nim.uikit.business.contact.core.provider.ContactDataProvider;
import com.netease.nim.uikit.business.contact.core.query.IContactDataProvider;
import com.netease.nim.uikit.business.contact.core.viewholder.ContactHolder;
import com.netease.nim.uikit.business.contact.core.viewholder.LabelHolder;
import com.netease.nim.uikit.business.contact.core.viewholder.MsgHolder;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

/**
 * 消息搜索
 */
public class MessageSearchActivity extends BaseActivity<MessageSearchPresenter> implements MessageSearchContract.View,
        AdapterView.OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.edit_search)
    IconCenterEditText editSearch;

    @BindView(R.id.iv_search_del)
    ImageView ivSearchDel;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.tip_layout)
    View topLayout;

    @BindView(R.id.tv_search_contact)
    TextView tvSearchContact;

    @BindView(R.id.tv_search_message)
    TextView tvSearchMessage;

    @BindView(R.id.searchResultList)
    ListView lvContacts;

    /**
     * 1 selects chat-record search and anything else contact search. It stays 0 when the intent
     * has no extras, which means contact search, while extras without "type" default to 1.
     */
    private int type;

    private IContactDataProvider dataProvider;
    private ContactDataAdapter adapter;

    /**
     * The callback handles nothing and returns false; onDestroy clears its queue.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    /**
     * Orders result sections: "?" (order 0, blank label), teams 1, friends 2, chat records 3.
     * belongs() maps item type 2, 1 and 4 to those groups and returns null for any other type.
     */
    private static class SearchGroupStrategy extends ContactGroupStrategy {

        public static final String GROUP_TEAM = "TEAM";
        public static final String GROUP_FRIEND = "FRIEND";
        public static final String GROUP_MSG = "MSG";

        SearchGroupStrategy() {
            add("?", 0, "");
            add(GROUP_TEAM, 1, "群组");
            add(GROUP_FRIEND, 2, "好友");
            add(GROUP_MSG, 3, "聊天记录");
        }

        @Override
        public String belongs(AbsContactItem item) {

            // 条目类型: 1 好友, 2 群组, 4 聊天记录
            switch (item.getItemType()) {
                case 2:
                    return GROUP_TEAM;

                case 1:
                    return GROUP_FRIEND;

                case 4:
                    return GROUP_MSG;
            }

            return null;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A null token removes every pending callback and message.
        mHandler.removeCallbacksAndMessages(null);
    }
    @Override
    protected Integer ui() {
        return R.layout.activity_message_search;
    }

    @Override
    protected MessageSearchPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Only the keyboard's Search action is wired here; the button path is in onClick.
        editSearch.setOnEditorActionListener(editorActionListener);
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

        // Runs the adapter query with the raw field text and then hides the keyboard using the
        // base class's activity reference.
        private void onSearchAction() {
            String key = editSearch.getText().toString();
            adapter.query(key);
            KeyboardUtils.hideSoftInput(activity);
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearchAction();
                return true;
            }

            // Non-search actions return false so the default editor handling still runs.
            return false;
        }
    };

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            type = bundle.getInt("type",1);
        }
        SearchGroupStrategy strategy = new SearchGroupStrategy();
        //数据提供
        if (type ==1){
            dataProvider = new ContactDataProvider(4);
        }else {
            dataProvider = new ContactDataProvider(1, 2);
        }
        adapter = new ContactDataAdapter(this, strategy, dataProvider);

        // Type -1 rows are the section labels; 1 and 2 share the contact holder, 4 uses the
        // message holder.
        adapter.addViewHolder(-1, LabelHolder.class);
        adapter.addViewHolder(1, ContactHolder.class);
        adapter.addViewHolder(2, ContactHolder.class);
        adapter.addViewHolder(4, MsgHolder.class);

        lvContacts.setAdapter(adapter);
        lvContacts.setOnItemClickListener(this);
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

    /**
     * Left empty, so text changes neither query nor clear the results.
     */
    @OnTextChanged(callback = OnTextChanged.Callback.TEXT_CHANGED, value = R.id.edit_search)
    void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @OnClick({R.id.iv_back, R.id.iv_search_del, R.id.tv_search, R.id.tv_search_contact, R.id.tv_search_message})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtils.finishActivity(activity);
                break;
            case R.id.iv_search_del:
                // Clears the field without re-querying, so the previous results stay listed.
                editSearch.setText(null);
                break;
            // Changes only the hint; the data provider chosen in initData is unchanged.
            case R.id.tv_search_contact:
                editSearch.setHint("搜索联系人");
                break;
            case R.id.tv_search_message:
                editSearch.setHint("搜索聊天记录");
                break;
            // Same query as the keyboard action, but the keyboard is not hidden.
            case R.id.tv_search:
                String key = editSearch.getText().toString();
                adapter.query(key);
                break;
        }
    }

    /**
     * With nothing focused, showing forces a toggle; otherwise the keyboard attaches to the
     * focused view. Hiding is skipped when nothing has focus.
     */
    protected void showKeyboard(boolean enable) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (enable) {

            if (getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(getCurrentFocus(), 0);
            }

        } else {
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Label rows (type -1) match no case, so tapping a header does nothing.
        AbsContactItem item = (AbsContactItem) adapter.getItem(position);
        switch (item.getItemType()) {
            case 1:
                SessionHelper.startP2PSession(this, ((ContactItem)item).getContact().getContactId());
                break;

            case 2:
                SessionHelper.startTeamSession(this, ((ContactItem)item).getContact().getContactId());
                break;

            case 4:
                MsgIndexRecord record = ((MsgItem) item).getRecord();
                // A record matching several messages opens the list screen; a single match opens
                // that message directly.
                if (record.getCount() > 1) {
                    GlobalSearchDetailActivity2.start(this, record);
                } else {//count ==1
                    DisplayMessageActivity.start(this, record.getMessage());
                }
                break;
        }
    }
}
