/*
 * Binds EnterpriseChangeDataActivity's top bar, name label and edit box from its view tree, and
 * wires the save button to onViewClicked. The save button view is kept in a field so that unbind
 * can detach its listener. unbind also nulls the activity's fields and throws if it is called a
 * second time.
 */
package cn.selletec.zhaodazhuang.activity.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

public class EnterpriseChangeDataActivity_ViewBinding implements Unbinder {
  private EnterpriseChangeDataActivity target;

  private View btnSave;

  @UiThread
  public EnterpriseChangeDataActivity_ViewBinding(EnterpriseChangeDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseChangeDataActivity_ViewBinding(final EnterpriseChangeDataActivity target,
      View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSave = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked, so a burst
    // of clicks does not save several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseChangeDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvName = null;
    target.edtContent = null;

    // Removing the listener drops the anonymous listener's reference to the activity, and nulling
    // btnSave drops the binding's own reference to the view.
    btnSave.setOnClickListener(null);
    btnSave = null;
  }
}
