/*
 * Binds ContactFragment's views: it looks up the list and the search bar in the inflated view and
 * routes search clicks to onClick; unbind clears both, so the fragment keeps no stale views.
 */
package cn.selletec.zhaodazhuang.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;

//通讯录
public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View viewSearch;

  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
