/*
 * Binds HomeFragment's views. The banner, news flipper and goods list become fields, and the
 * service-group, wiki and hot-topic entries each get a debouncing listener that calls onClick,
 * which tells them apart by view id. The views that hold listeners are kept in their own fields so
 * unbind can remove each listener. unbind also nulls every bound field and may run only once.
 */
package cn.selletec.zhaodazhuang.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;

import com.youth.banner.Banner;

//首页
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view2131297000;

  private View view2131297001;

  private View view2131297002;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.vf_news = Utils.findRequiredViewAsType(source, R.id.vf_news, "field 'vf_news'", ViewFlipper.class);
    target.ll_goods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'll_goods'", LinearLayout.class);
    // tv_service_group is both a field and a click target, so one lookup serves both, and castView
    // checks its type.
    view = Utils.findRequiredView(source, R.id.tv_service_group, "field 'tv_service_group' and method 'onClick'");
    target.tv_service_group = Utils.castView(view, R.id.tv_service_group, "field 'tv_service_group'", TextView.class);
    view2131297000 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_legal_wiki, "method 'onClick'");
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_legal_hot, "method 'onClick'");
    view2131297002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.vf_news = null;
    target.ll_goods = null;
    target.tv_service_group = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131297002.setOnClickListener(null);
    view2131297002 = null;
  }
}
