/*
 * Binds AccAndSaferyActivity's top bar and attaches debounced tap listeners to the personal info
 * and change phone rows, both forwarding to the activity's onClick. The rows are not activity
 * fields, so they are kept here only so unbind can detach their listeners after clearing topBar.
 */
package cn.selletec.zhaodazhuang.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

/**
 * Binds TopBar and sends taps on both rows to onClick.
 */
public class AccAndSaferyActivity_ViewBinding implements Unbinder {
  private AccAndSaferyActivity target;

  private View rlPersonalInfo;

  private View rlChangePhone;

  public AccAndSaferyActivity_ViewBinding(AccAndSaferyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccAndSaferyActivity_ViewBinding(final AccAndSaferyActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    // The description names only the method, since the row is not stored on the activity; the
    // lookup still fails if the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_personal_info, "method 'onClick'");
    rlPersonalInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_phone, "method 'onClick'");
    rlChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccAndSaferyActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;

    rlPersonalInfo.setOnClickListener(null);
    rlPersonalInfo = null;
    rlChangePhone.setOnClickListener(null);
    rlChangePhone = null;
  }
}
