/*
 * Looks up the required top bar and WebView in a DetailWebViewActivity's view tree and stores them
 * in the activity's fields, then nulls those fields on unbind. The one-argument constructor
 * searches from the window's decor view, so it must run after the content view is set. A second
 * unbind call throws instead of clearing twice.
 */
package cn.selletec.zhaodazhuang.activity.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.tencent.smtt.sdk.WebView;

public class DetailWebViewActivity_ViewBinding implements Unbinder {
  private DetailWebViewActivity target;

  @UiThread
  public DetailWebViewActivity_ViewBinding(DetailWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailWebViewActivity_ViewBinding(DetailWebViewActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.webView = null;
  }
}
