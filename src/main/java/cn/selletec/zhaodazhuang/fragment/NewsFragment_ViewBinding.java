/*
 * Connects the search row in a NewsFragment's view to the fragment's onClick through a debouncing
 * listener. unbind releases both the fragment and that listener, and it can run only once.
 */
package cn.selletec.zhaodazhuang.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;

//消息Fragment
public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  private View view2131296832;

  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view2131296832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the "still bound" flag, so a second unbind throws instead of passing a
    // null view to setOnClickListener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296832.setOnClickListener(null);
    view2131296832 = null;
  }
}
