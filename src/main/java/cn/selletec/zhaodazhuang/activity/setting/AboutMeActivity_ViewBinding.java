/*
 * Binds AboutMeActivity's top bar and two version text views by id under one root view, and clears
 * them in unbind. No listeners are attached, so only the target is stored.
 */
package cn.selletec.zhaodazhuang.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

/**
 * Binds TopBar and the two version texts.
 */
public class AboutMeActivity_ViewBinding implements Unbinder {
  private AboutMeActivity target;

  public AboutMeActivity_ViewBinding(AboutMeActivity target) {
    // Roots the lookup at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutMeActivity_ViewBinding(AboutMeActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutMeActivity target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvVersion = null;
    target.tvNewVersion = null;
  }
}
