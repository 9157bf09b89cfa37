/*
 * Finds FileReadActivity's required toolbar and root RelativeLayout in its view tree and assigns
 * them to the activity's fields. unbind nulls those fields and throws on a second call. init later
 * reassigns rootRl with findViewById on the same id.
 */
package cn.selletec.zhaodazhuang.activity.common;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.core.Toolbar;

public class FileReadActivity_ViewBinding implements Unbinder {
  private FileReadActivity target;

  @UiThread
  public FileReadActivity_ViewBinding(FileReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileReadActivity_ViewBinding(FileReadActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rootRl, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rootRl = null;
  }
}
