/*
 * Connects ServiceCollectActivity's view fields to the views in its layout and sends clicks on the
 * service-type text to the activity's onClick. The constructor looks up each view once and keeps
 * the clickable one so unbind can detach its listener. unbind may run only once; afterwards the
 * activity's view fields are null.
 */
package cn.selletec.zhaodazhuang.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

public class ServiceCollectActivity_ViewBinding implements Unbinder {
  private ServiceCollectActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's tvServiceType field holds
   * the same view.
   */
  private View tvServiceTypeView;

  @UiThread
  public ServiceCollectActivity_ViewBinding(ServiceCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceCollectActivity_ViewBinding(final ServiceCollectActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.collectBook = Utils.findRequiredView(source, R.id.collect_book, "field 'collectBook'");
    target.collectDeal = Utils.findRequiredView(source, R.id.collect_deal, "field 'collectDeal'");
    // One lookup serves both the field and the click binding, and the message names both, so a
    // missing view reports everything that needed it.
    view = Utils.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType' and method 'onClick'");
    target.tvServiceType = Utils.castView(view, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    tvServiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.collectBook = null;
    target.collectDeal = null;
    target.tvServiceType = null;

    tvServiceTypeView.setOnClickListener(null);
    tvServiceTypeView = null;
  }
}
