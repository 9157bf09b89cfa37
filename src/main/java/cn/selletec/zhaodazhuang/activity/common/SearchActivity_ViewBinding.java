/*
 * Connects SearchActivity's annotated fields and handlers to the views in its layout, and
 * disconnects them again on unbind. The constructor looks up each view by id and stores it into
 * the activity's field. It then attaches a text watcher or a debounced click listener that
 * forwards to the activity's onTextChanged or onClick. It keeps its own references to the views
 * that got listeners, so unbind can detach them after clearing the activity's fields. unbind may
 * run once; a second call throws.
 */
package cn.selletec.zhaodazhuang.activity.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.IconCenterEditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View editSearchView;
  private TextWatcher editSearchTextWatcher;
  private View ivSearchDelView;
  private View ivBackView;
  private View tvSearchView;
  private View tvHistoryDelView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // This form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted description names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'searchEdit' and method 'onTextChanged'");
    target.searchEdit = Utils.castView(view, R.id.edit_search, "field 'searchEdit'", IconCenterEditText.class);
    editSearchView = view;
    // Only onTextChanged is forwarded; the before and after callbacks do nothing.
    editSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_search_del, "field 'ivSearchDel' and method 'onClick'");
    target.ivSearchDel = Utils.castView(view, R.id.iv_search_del, "field 'ivSearchDel'", ImageView.class);
    ivSearchDelView = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread's next
    // posted task runs, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // historyView is typed as a plain View, so no cast is needed.
    target.historyView = Utils.findRequiredView(source, R.id.history_view, "field 'historyView'");
    target.tvsearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvsearchResult'", TextView.class);
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.search_list_view, "field 'searchListView'", RecyclerView.class);
    target.historyListView = Utils.findRequiredViewAsType(source, R.id.history_list_view, "field 'historyListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_del, "method 'onClick'");
    tvHistoryDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.ivSearchDel = null;
    target.historyView = null;
    target.tvsearchResult = null;
    target.smartRefreshView = null;
    target.searchListView = null;
    target.historyListView = null;

    ((TextView) editSearchView).removeTextChangedListener(editSearchTextWatcher);
    editSearchTextWatcher = null;
    editSearchView = null;
    ivSearchDelView.setOnClickListener(null);
    ivSearchDelView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvHistoryDelView.setOnClickListener(null);
    tvHistoryDelView = null;
  }
}
