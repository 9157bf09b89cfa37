/*
 * Binds the views of ServiceProgressActivity's layout to the activity's fields and attaches its
 * one click handler, then undoes both in unbind. The constructor looks up each view by id under a
 * source view, which by default is the window's decor view, and stores it on the activity. The
 * string passed with each lookup names the field, or field and method, that the view serves, for
 * the error ButterKnife raises when the view is missing or of the wrong type. The ll_sh view is
 * also kept in this object, so unbind can still detach its listener after the activity's fields
 * have been cleared.
 */
package cn.selletec.zhaodazhuang.activity.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ServiceProgressActivity_ViewBinding implements Unbinder {
  private ServiceProgressActivity target;

  /**
   * Holds the view that carries the click listener, so unbind can still reach it after target.llSh
   * has been set to null.
   */
  private View llShView;

  public ServiceProgressActivity_ViewBinding(ServiceProgressActivity target) {
    // Roots the lookup at the activity's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceProgressActivity_ViewBinding(ServiceProgressActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvSH = Utils.findRequiredViewAsType(source, R.id.tv_sh, "field 'tvSH'", TextView.class);
    target.ivSH = Utils.findRequiredViewAsType(source, R.id.iv_sh, "field 'ivSH'", ImageView.class);
    target.llDetailedView = Utils.findRequiredViewAsType(source, R.id.ll_detailed_view, "field 'llDetailedView'", LinearLayout.class);
    target.serviceProgressListView = Utils.findRequiredViewAsType(source, R.id.service_progress_list_view, "field 'serviceProgressListView'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvServiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_service_status, "field 'tvServiceStatus'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
    target.tvEnterpriseConsignee = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_consignee, "field 'tvEnterpriseConsignee'", TextView.class);
    target.tvRecipientAddress = Utils.findRequiredViewAsType(source, R.id.tv_recipient_address, "field 'tvRecipientAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDisputes = Utils.findRequiredViewAsType(source, R.id.tv_disputes, "field 'tvDisputes'", TextView.class);
    View view;
    // Looked up once as a plain View because it serves both the llSh field and the Sh click
    // method; it is cast to LinearLayout on the next line.
    view = Utils.findRequiredView(source, R.id.ll_sh, "field 'llSh' and method 'Sh'");
    target.llSh = Utils.castView(view, R.id.ll_sh, "field 'llSh'", LinearLayout.class);
    llShView = view;
    // ButterKnife's debouncing listener passes a click on to doClick only if it is not a rapid
    // repeat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the constructor parameter, not this.target, so the call does not depend on
        // that field; unbind removes this listener so it cannot run after release.
        target.Sh(v);
      }
    });
    target.tvContactTitle = Utils.findRequiredViewAsType(source, R.id.tv_contact_title, "field 'tvContactTitle'", TextView.class);
    target.tvCompanyTitle = Utils.findRequiredViewAsType(source, R.id.tv_company_title, "field 'tvCompanyTitle'", TextView.class);
    target.tvDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tvDescTitle'", TextView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceProgressActivity target = this.target;
    // Makes unbind single-use: a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvSH = null;
    target.ivSH = null;
    target.llDetailedView = null;
    target.serviceProgressListView = null;
    target.tvTime = null;
    target.tvServiceStatus = null;
    target.ivIcon = null;
    target.tvContent = null;
    target.tvConsignee = null;
    target.tvEnterpriseConsignee = null;
    target.tvRecipientAddress = null;
    target.tvPhone = null;
    target.tvDisputes = null;
    target.llSh = null;
    target.tvContactTitle = null;
    target.tvCompanyTitle = null;
    target.tvDescTitle = null;
    target.llCompany = null;
    target.llPhone = null;
    target.tvAddressTitle = null;
    target.tvPhoneTitle = null;
    target.llDesc = null;

    // Removed through the held reference, because target.llSh was already nulled above.
    llShView.setOnClickListener(null);
    llShView = null;
  }
}
