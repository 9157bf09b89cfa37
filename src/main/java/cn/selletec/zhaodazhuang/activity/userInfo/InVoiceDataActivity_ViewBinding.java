/*
 * Binds InVoiceDataActivity's top bar, six text fields and licence grid into its fields, and gives
 * the save button a debounced listener that calls the activity's onClick. Every lookup is under
 * one root and fails on a missing id. unbind clears the fields, detaches the save listener, and
 * throws if run twice.
 */
package cn.selletec.zhaodazhuang.activity.userInfo;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

/**
 * Binds InVoiceDataActivity's views; the save button goes to onClick.
 */
public class InVoiceDataActivity_ViewBinding implements Unbinder {
  private InVoiceDataActivity target;

  /**
   * The save button is kept only here, since the activity has no field for it, so that unbind can
   * remove its listener.
   */
  private View viewSave;

  public InVoiceDataActivity_ViewBinding(InVoiceDataActivity target) {
    // Uses the decor view as the root, which works only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public InVoiceDataActivity_ViewBinding(final InVoiceDataActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.etTicketNumber = Utils.findRequiredViewAsType(source, R.id.et_ticket_number, "field 'etTicketNumber'", EditText.class);
    target.etRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.et_registration_number, "field 'etRegistrationNumber'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rvLicense = Utils.findRequiredViewAsType(source, R.id.rv_license, "field 'rvLicense'", RecyclerView.class);
    // The description names only the method because the button is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InVoiceDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etTicketNumber = null;
    target.etRegistrationNumber = null;
    target.etBankName = null;
    target.etAccount = null;
    target.etAddress = null;
    target.etPhone = null;
    target.rvLicense = null;

    // Detaching the listener stops taps after unbind from calling into an activity whose fields
    // are already null.
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
