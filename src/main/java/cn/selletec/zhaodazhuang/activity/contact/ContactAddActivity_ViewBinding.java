/*
 * Wires ContactAddActivity's @BindView fields and its onClick handler to the views of its layout,
 * and undoes that wiring in unbind. The constructor looks up each view by resource id, casts it to
 * the field's type and stores it on the target. The three clickable views are also kept in private
 * fields so unbind can detach their listeners. unbind may run at most once; a second call throws.
 */
package cn.selletec.zhaodazhuang.activity.contact;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

public class ContactAddActivity_ViewBinding implements Unbinder {
  private ContactAddActivity target;

  private View view7f090525;

  private View view7f090526;

  private View view7f0900d0;

  public ContactAddActivity_ViewBinding(ContactAddActivity target) {
    // With no explicit root, the lookup starts from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ContactAddActivity_ViewBinding(final ContactAddActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    // Required lookups fail with the given description if the layout lacks the id; the text names
    // both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_contact_gender, "field 'tvContactGender' and method 'onClick'");
    target.tvContactGender = Utils.castView(view, R.id.tv_contact_gender, "field 'tvContactGender'", TextView.class);
    view7f090525 = view;
    // Each click goes through DebouncingOnClickListener, which filters rapid repeat clicks, and
    // then to target.onClick; the activity applies MyUtils.throttleFirst on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_identity, "field 'tvContactIdentity' and method 'onClick'");
    target.tvContactIdentity = Utils.castView(view, R.id.tv_contact_identity, "field 'tvContactIdentity'", TextView.class);
    view7f090526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields have no click handler, so they are only looked up and cast.
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
    target.tvCache1 = Utils.findRequiredViewAsType(source, R.id.tv_cache_1, "field 'tvCache1'", TextView.class);
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.etContactEmail = Utils.findRequiredViewAsType(source, R.id.et_contact_email, "field 'etContactEmail'", EditText.class);
    target.tvCache20 = Utils.findRequiredViewAsType(source, R.id.tv_cache_2_0, "field 'tvCache20'", TextView.class);
    target.tvCache2 = Utils.findRequiredViewAsType(source, R.id.tv_cache_2, "field 'tvCache2'", TextView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.cbContactCheck = Utils.findRequiredViewAsType(source, R.id.cb_contact_check, "field 'cbContactCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_contact_save, "field 'btnContactSave' and method 'onClick'");
    target.btnContactSave = Utils.castView(view, R.id.btn_contact_save, "field 'btnContactSave'", Button.class);
    view7f0900d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactAddActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.topBar = null;
    target.tvContactGender = null;
    target.tvContactIdentity = null;
    target.etContactName = null;
    target.tvCache1 = null;
    target.ivIcon1 = null;
    target.etContactPhone = null;
    target.etContactEmail = null;
    target.tvCache20 = null;
    target.tvCache2 = null;
    target.ivIcon2 = null;
    target.cbContactCheck = null;
    target.btnContactSave = null;

    // Listeners are removed from the stored views so they no longer call into the activity.
    view7f090525.setOnClickListener(null);
    view7f090525 = null;
    view7f090526.setOnClickListener(null);
    view7f090526 = null;
    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
  }
}
