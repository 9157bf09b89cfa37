/*
 * Wires the views of an AccountInfoActivity layout into fields of that activity and routes clicks
 * on twelve rows to its single onClick method, using ButterKnife. One of the constructors runs
 * once, after the activity's content view is set, and looks up each view by id under a root view.
 * unbind reverses that work, so the binding object and the activity share state through the
 * activity's fields until then. The twelve private view fields hold the clicked rows only so that
 * unbind can detach their listeners.
 */
package cn.selletec.zhaodazhuang.activity.userInfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which also marks the binding as already
   * released.
   */
  private AccountInfoActivity target;

  /**
   * Each of these private fields keeps one clickable row found in the constructor, so unbind can
   * remove its listener later; the activity never sees them.
   */
  private View view7f0903ed;

  private View view7f0903da;

  private View view7f0903df;

  private View view7f0903dc;

  private View view7f0903dd;

  private View view7f0903ef;

  private View view7f0903f3;

  private View view7f0903ee;

  private View view7f0903f0;

  private View view7f0903e1;

  private View view7f0903e0;

  private View view7f0903de;

  /**
   * Uses the window's decor view as the search root, so the activity must already have called
   * setContentView, or the required lookups fail.
   */
  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: if a view with the given id is missing under source,
   * ButterKnife throws, and the quoted text names the field or method in that error.
   */
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    // Eighteen view fields are assigned directly on target, so each must be visible to this
    // package and the layout must contain every id, including both the enterprise and personal
    // sections.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.typeEnterpriseInfo = Utils.findRequiredView(source, R.id.type_enterprise_info, "field 'typeEnterpriseInfo'");
    target.typePersonalInfo = Utils.findRequiredView(source, R.id.type_personal_info, "field 'typePersonalInfo'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.iv_head_user = Utils.findRequiredViewAsType(source, R.id.iv_head_user, "field 'iv_head_user'", CircleImageView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_person_company_name = Utils.findRequiredViewAsType(source, R.id.tv_person_company_name, "field 'tv_person_company_name'", TextView.class);
    target.tvTaxNumber = Utils.findRequiredViewAsType(source, R.id.tv_tax_number, "field 'tvTaxNumber'", TextView.class);
    target.tvProvinceCity = Utils.findRequiredViewAsType(source, R.id.tv_province_city, "field 'tvProvinceCity'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tv_registeredCapital = Utils.findRequiredViewAsType(source, R.id.tv_registeredCapital, "field 'tv_registeredCapital'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card'", TextView.class);
    target.tv_pc = Utils.findRequiredViewAsType(source, R.id.tv_pc, "field 'tv_pc'", TextView.class);
    target.tv_address_user = Utils.findRequiredViewAsType(source, R.id.tv_address_user, "field 'tv_address_user'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_auth_status = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tv_auth_status'", TextView.class);
    // The local view is reused for each clickable row: it is stored in its own field first, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.rl_personal_address, "method 'onClick'");
    view7f0903ed = view;
    // The debouncing listener lets ButterKnife drop rapid repeat clicks before they reach doClick;
    // only doClick is overridden here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every row below calls this same onClick, so the activity must tell rows apart by the id
        // of v.
        target.onClick(v);
      }
    });
    // Same pattern for the personal bind-company row; adding a row means a new field here, a new
    // block like this, and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.rl_personal_bind_company, "method 'onClick'");
    view7f0903ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company_invoice, "method 'onClick'");
    view7f0903de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company_name, "method 'onClick'");
    view7f0903e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company_address, "method 'onClick'");
    view7f0903da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company_logo, "method 'onClick'");
    view7f0903df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_avatar, "method 'onClick'");
    view7f0903ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_id_number, "method 'onClick'");
    view7f0903f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company_province_city, "method 'onClick'");
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_province, "method 'onClick'");
    view7f0903f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company_industry, "method 'onClick'");
    view7f0903dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last of the twelve clickable rows; this listener must also be removed in unbind.
    view = Utils.findRequiredView(source, R.id.rl_company_capital, "method 'onClick'");
    view7f0903dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once, after which the activity's bound fields are null and must not be
   * used.
   */
  @Override
  public void unbind() {
    AccountInfoActivity target = this.target;
    // A second call fails fast rather than detaching listeners from views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest of the work, but the local copy keeps the activity
    // reachable for the field resets below.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree, so code that runs
    // after unbind sees null and not stale views.
    target.topBar = null;
    target.typeEnterpriseInfo = null;
    target.typePersonalInfo = null;
    target.ivHead = null;
    target.iv_head_user = null;
    target.tv_company_name = null;
    target.tv_person_company_name = null;
    target.tvTaxNumber = null;
    target.tvProvinceCity = null;
    target.tvAddress = null;
    target.tvIndustry = null;
    target.tv_registeredCapital = null;
    target.tv_phone = null;
    target.tv_id_card = null;
    target.tv_pc = null;
    target.tv_address_user = null;
    target.tv_name = null;
    target.tv_auth_status = null;

    // Each listener is removed before its field is cleared, because the anonymous listener
    // captures target and would keep the activity reachable through the view.
    view7f0903ed.setOnClickListener(null);
    view7f0903ed = null;
    view7f0903ef.setOnClickListener(null);
    view7f0903ef = null;
    view7f0903de.setOnClickListener(null);
    view7f0903de = null;
    view7f0903e0.setOnClickListener(null);
    view7f0903e0 = null;
    view7f0903da.setOnClickListener(null);
    view7f0903da = null;
    view7f0903df.setOnClickListener(null);
    view7f0903df = null;
    view7f0903ee.setOnClickListener(null);
    view7f0903ee = null;
    view7f0903f0.setOnClickListener(null);
    view7f0903f0 = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
    view7f0903f3.setOnClickListener(null);
    view7f0903f3 = null;
    view7f0903dd.setOnClickListener(null);
    view7f0903dd = null;
    view7f0903dc.setOnClickListener(null);
    view7f0903dc = null;
  }
}
