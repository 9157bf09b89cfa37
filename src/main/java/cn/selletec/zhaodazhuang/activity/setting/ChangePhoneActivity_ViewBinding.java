/*
 * Connects ChangePhoneActivity's annotated fields to views in its layout and sends clicks on the
 * get-code and change-phone buttons to its onClick. The constructor looks up each required view by
 * id and stores the two clickable views so unbind can detach their listeners. unbind clears the
 * activity's fields and listeners and can run only once.
 */
package cn.selletec.zhaodazhuang.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View btnGetCodeView;

  private View btnChangePhoneView;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    // The description string goes into the exception message if the id is absent or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick, which limits
    // duplicate SMS or change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_change_phone, "method 'onClick'");
    btnChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second unbind throws because target is already null; the check also stops later field
    // clearing from acting on a stale reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.btnGetCode = null;
    target.editCode = null;
    target.editPhone = null;

    // Removing listeners breaks the links from the buttons back to the activity once the bindings
    // are cleared.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnChangePhoneView.setOnClickListener(null);
    btnChangePhoneView = null;
  }
}
