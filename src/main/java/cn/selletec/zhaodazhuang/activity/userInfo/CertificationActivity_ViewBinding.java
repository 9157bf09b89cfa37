/*
 * Connects a CertificationActivity to the views of its layout. The constructor looks up each view
 * by id under a root view, stores it in the activity's fields, and attaches listeners that send
 * clicks to the activity's onClick and radio-button check changes to its changeUserType. The
 * view-typed fields of this class keep the views that got a listener so unbind can detach exactly
 * those listeners. unbind must be called once, after the constructor; it nulls every field it
 * filled, and a second call throws IllegalStateException.
 */
package cn.selletec.zhaodazhuang.activity.userInfo;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private CertificationActivity target;

  /**
   * Each of these eleven fields holds one view that got a listener in the constructor, so unbind
   * can remove that listener later; views that only fill an activity field, such as topBar, are
   * not kept here.
   */
  private View view2131297213;

  private View view2131297504;

  private View view2131297586;

  private View view2131297587;

  private View view2131297507;

  private View view2131297523;

  private View view2131296456;

  private View view2131297664;

  private View view2131297665;

  private View view2131297500;

  private View view2131297589;

  /**
   * Uses the window's decor view as the search root, so every id below must be reachable from the
   * whole window, and the window must already hold the content layout or the required lookups
   * fail.
   */
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. A missing view makes the Butter Knife lookup throw
   * IllegalStateException, whose message names the field or method in the description string; a
   * view of the wrong class fails the same way when it is cast.
   */
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found once as a plain
    // View, then cast for the field and kept for unbind.
    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.enterpriseLayout = Utils.findRequiredView(source, R.id.enterprise_layout, "field 'enterpriseLayout'");
    target.personalLayout = Utils.findRequiredView(source, R.id.personal_layout, "field 'personalLayout'");
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view2131297213 = view;
    // DebouncingOnClickListener drops taps that arrive before the previous debounced click has
    // been handled, so a quick double tap runs onClick once. Every clickable view in this class
    // forwards to the same target.onClick, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.tv_cioty = Utils.findRequiredViewAsType(source, R.id.tv_cioty, "field 'tv_cioty'", TextView.class);
    target.tv_province_person = Utils.findRequiredViewAsType(source, R.id.tv_province_person, "field 'tv_province_person'", TextView.class);
    target.tv_city_person = Utils.findRequiredViewAsType(source, R.id.tv_city_person, "field 'tv_city_person'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_enterprise_identity, "field 'tvEnterpriseIdentity' and method 'onClick'");
    target.tvEnterpriseIdentity = Utils.castView(view, R.id.tv_enterprise_identity, "field 'tvEnterpriseIdentity'", TextView.class);
    view2131297504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two radio buttons report check changes rather than clicks; changeUserType gets the
    // button and its new checked state, true or false, so it is called on unchecking as well as on
    // checking.
    view = Utils.findRequiredView(source, R.id.rbt_enterprise, "field 'rbtEnterprise' and method 'changeUserType'");
    target.rbtEnterprise = Utils.castView(view, R.id.rbt_enterprise, "field 'rbtEnterprise'", RadioButton.class);
    view2131297586 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.changeUserType(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_personal, "field 'rbtPersonal' and method 'changeUserType'");
    target.rbtPersonal = Utils.castView(view, R.id.rbt_personal, "field 'rbtPersonal'", RadioButton.class);
    view2131297587 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.changeUserType(p0, p1);
      }
    });
    target.etEnterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'etEnterpriseName'", EditText.class);
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditText.class);
    target.edit_user_name_person = Utils.findRequiredViewAsType(source, R.id.edit_user_name_person, "field 'edit_user_name_person'", EditText.class);
    target.etTaxNumber = Utils.findRequiredViewAsType(source, R.id.et_tax_number, "field 'etTaxNumber'", EditText.class);
    target.et_card_number = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'et_card_number'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.et_address_person = Utils.findRequiredViewAsType(source, R.id.et_address_person, "field 'et_address_person'", EditText.class);
    target.tvCache3 = Utils.findRequiredViewAsType(source, R.id.tv_cache_3, "field 'tvCache3'", TextView.class);
    target.tvCache31 = Utils.findRequiredViewAsType(source, R.id.tv_cache_3_1, "field 'tvCache31'", TextView.class);
    target.ivCache3 = Utils.findRequiredViewAsType(source, R.id.iv_cache_3, "field 'ivCache3'", ImageView.class);
    target.tvCache4 = Utils.findRequiredViewAsType(source, R.id.tv_cache_4, "field 'tvCache4'", TextView.class);
    target.tvCache41 = Utils.findRequiredViewAsType(source, R.id.tv_cache_4_1, "field 'tvCache41'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_enterprise_industry_attributes, "field 'tvEnterpriseIndustryAttributes' and method 'onClick'");
    target.tvEnterpriseIndustryAttributes = Utils.castView(view, R.id.tv_enterprise_industry_attributes, "field 'tvEnterpriseIndustryAttributes'", TextView.class);
    view2131297507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCache4 = Utils.findRequiredViewAsType(source, R.id.iv_cache_4, "field 'ivCache4'", ImageView.class);
    target.tvCache5 = Utils.findRequiredViewAsType(source, R.id.tv_cache_5, "field 'tvCache5'", TextView.class);
    target.tvCache51 = Utils.findRequiredViewAsType(source, R.id.tv_cache_5_1, "field 'tvCache51'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_enterprise_registered_capital, "field 'tvEnterpriseRegisteredCapital' and method 'onClick'");
    target.tvEnterpriseRegisteredCapital = Utils.castView(view, R.id.tv_enterprise_registered_capital, "field 'tvEnterpriseRegisteredCapital'", TextView.class);
    view2131297523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCache5 = Utils.findRequiredViewAsType(source, R.id.iv_cache_5, "field 'ivCache5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_Certification, "field 'btnCertification' and method 'onClick'");
    target.btnCertification = Utils.castView(view, R.id.btn_Certification, "field 'btnCertification'", Button.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_province, ll_province_person, ll_city and ll_city_person get only a click listener and no
    // activity field, so each is kept solely in its view field for unbind.
    view = Utils.findRequiredView(source, R.id.ll_province, "method 'onClick'");
    view2131297664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_province_person, "method 'onClick'");
    view2131297665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onClick'");
    view2131297500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city_person, "method 'onClick'");
    view2131297589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target and then clearing it makes a second unbind fail with IllegalStateException
    // instead of running again, and the local copy still lets the activity's fields be cleared
    // below.
    CertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor set, so the activity stops referring to the
    // views; the four ll_ rows have no field and appear only in the listener section.
    target.topBar = null;
    target.enterpriseLayout = null;
    target.personalLayout = null;
    target.ivLogo = null;
    target.ivAdd = null;
    target.tv_province = null;
    target.tv_cioty = null;
    target.tv_province_person = null;
    target.tv_city_person = null;
    target.tvEnterpriseIdentity = null;
    target.rbtEnterprise = null;
    target.rbtPersonal = null;
    target.etEnterpriseName = null;
    target.editUserName = null;
    target.edit_user_name_person = null;
    target.etTaxNumber = null;
    target.et_card_number = null;
    target.etAddress = null;
    target.et_address_person = null;
    target.tvCache3 = null;
    target.tvCache31 = null;
    target.ivCache3 = null;
    target.tvCache4 = null;
    target.tvCache41 = null;
    target.tvEnterpriseIndustryAttributes = null;
    target.ivCache4 = null;
    target.tvCache5 = null;
    target.tvCache51 = null;
    target.tvEnterpriseRegisteredCapital = null;
    target.ivCache5 = null;
    target.btnCertification = null;

    // Each listener is removed before its field is cleared, since the field is the only reference
    // this class keeps to that view. The radio buttons need the CompoundButton cast because theirs
    // is a check-change listener, not a click listener.
    view2131297213.setOnClickListener(null);
    view2131297213 = null;
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
    ((CompoundButton) view2131297586).setOnCheckedChangeListener(null);
    view2131297586 = null;
    ((CompoundButton) view2131297587).setOnCheckedChangeListener(null);
    view2131297587 = null;
    view2131297507.setOnClickListener(null);
    view2131297507 = null;
    view2131297523.setOnClickListener(null);
    view2131297523 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131297664.setOnClickListener(null);
    view2131297664 = null;
    view2131297665.setOnClickListener(null);
    view2131297665 = null;
    view2131297500.setOnClickListener(null);
    view2131297500 = null;
    view2131297589.setOnClickListener(null);
    view2131297589 = null;
  }
}
