/*
 * Connects ForgetPasswordActivity's annotated fields to views in its layout and sends clicks on
 * the get-code and reset buttons to its onClick. The constructor looks up six required views,
 * including four text fields, and keeps the two clickable views for unbind. unbind clears every
 * bound field and both listeners and throws if called again.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View btnGetCodeView;

  private View btnResetView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches the whole decor view, so each id must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    // If the id is missing or the view is not a Button, the lookup fails with this description in
    // its message.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    // Debouncing drops rapid repeat taps, which keeps one press from producing several SMS
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPwd'", EditText.class);
    // Binds the confirmation field under the same spelling the activity uses, so the two names
    // must stay in step.
    target.editPwdComfirm = Utils.findRequiredViewAsType(source, R.id.edit_password_comfirm, "field 'editPwdComfirm'", EditText.class);
    // The reset button has no field, so only the view kept here is needed to detach its listener
    // later.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Nulling target right after this check makes a second unbind fail rather than clear fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.btnGetCode = null;
    target.editAccount = null;
    target.editCode = null;
    target.editPwd = null;
    target.editPwdComfirm = null;

    // Clearing listeners drops the buttons' references to the activity through the anonymous click
    // handlers.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
  }
}
