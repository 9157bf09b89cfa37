/*
 * Connects NewMessageNotifyActivity's three annotated fields to layout views and routes clicks on
 * the switch button to onViewClicked. The constructor resolves each id under the given root, and
 * unbind clears the fields and the button's listener. unbind may run only once.
 */
package cn.selletec.zhaodazhuang.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

public class NewMessageNotifyActivity_ViewBinding implements Unbinder {
  private NewMessageNotifyActivity target;

  private View btnMessageNotifySwitchView;

  public NewMessageNotifyActivity_ViewBinding(NewMessageNotifyActivity target) {
    // Uses the window's decor view, so the ids are searched across the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public NewMessageNotifyActivity_ViewBinding(final NewMessageNotifyActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The description string is used in the error if this id is missing or is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_message_notify_switch, "field 'btnMessageNotifySwitch' and method 'onViewClicked'");
    target.btnMessageNotifySwitch = Utils.castView(view, R.id.btn_message_notify_switch, "field 'btnMessageNotifySwitch'", Button.class);
    btnMessageNotifySwitchView = view;
    // Debouncing drops rapid repeat taps, so a double tap opens the settings screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewMessageNotifyActivity target = this.target;
    // A repeated unbind throws here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvStatus = null;
    target.btnMessageNotifySwitch = null;

    // Detaching the listener removes the button's reference to the activity after unbinding.
    btnMessageNotifySwitchView.setOnClickListener(null);
    btnMessageNotifySwitchView = null;
  }
}
