/*
 * Binds a ClaimActivity to its layout: the constructor finds six views by id under a root view,
 * fills the activity's fields, and sends taps on the identity text and the certification button to
 * the activity's onClick through debounced listeners. The two view fields keep those clickable
 * views so unbind can remove their listeners. unbind nulls everything it set and throws
 * IllegalStateException if called a second time.
 */
package cn.selletec.zhaodazhuang.activity.userInfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

public class ClaimActivity_ViewBinding implements Unbinder {
  private ClaimActivity target;

  private View view2131297504;

  private View view2131296456;

  public ClaimActivity_ViewBinding(ClaimActivity target) {
    // Searches the whole window's decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ClaimActivity_ViewBinding(final ClaimActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.tv_enterprise_identity, "field 'tvEnterpriseIdentity' and method 'onClick'");
    target.tvEnterpriseIdentity = Utils.castView(view, R.id.tv_enterprise_identity, "field 'tvEnterpriseIdentity'", TextView.class);
    view2131297504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etEnterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'etEnterpriseName'", EditText.class);
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditText.class);
    target.etTaxNumber = Utils.findRequiredViewAsType(source, R.id.et_tax_number, "field 'etTaxNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_Certification, "field 'btnCertification' and method 'onClick'");
    target.btnCertification = Utils.castView(view, R.id.btn_Certification, "field 'btnCertification'", Button.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClaimActivity target = this.target;
    // target doubles as the bound flag: clearing it here is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvEnterpriseIdentity = null;
    target.etEnterpriseName = null;
    target.editUserName = null;
    target.etTaxNumber = null;
    target.btnCertification = null;

    // Listeners are removed before the view references are dropped, since these fields are the
    // only way this class reaches those views.
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
  }
}
