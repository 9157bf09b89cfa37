/*
 * Looks up the top bar and the web view in WebViewActivity's layout and assigns them to its
 * fields, and unbind clears both fields. A missing view makes construction throw, and a second
 * unbind throws.
 */
package cn.selletec.zhaodazhuang.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.tencent.smtt.sdk.WebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.myWeb = Utils.findRequiredViewAsType(source, R.id.my_web, "field 'myWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind fails at the check above.
    this.target = null;

    target.topBar = null;
    target.myWeb = null;
  }
}
