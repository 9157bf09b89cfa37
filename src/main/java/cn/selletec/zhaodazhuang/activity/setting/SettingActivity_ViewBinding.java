/*
 * Connects SettingActivity to its layout. It looks up the top bar and six clickable rows in a
 * source view, keeps the rows, and routes each row's clicks through a debouncing listener to
 * target.onClick. The one-argument constructor uses the activity window's decor view as that
 * source. unbind undoes this once by detaching listeners and clearing references, and a second
 * call throws.
 */
package cn.selletec.zhaodazhuang.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private SettingActivity target;

  /**
   * The row views are kept only so unbind can detach their listeners.
   */
  private View rlAccAndSafety;

  private View rlNewMessageNotify;

  private View rlAboutMe;

  private View rlLogout;

  private View rlPrivate;

  private View rlUserAgree;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Using the decor view as the root lets the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from source or the view has the wrong type,
    // so a layout lacking any of these seven views cannot be bound.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.rl_acc_and_safety, "method 'onClick'");
    rlAccAndSafety = view;
    // The debouncing listener ignores repeat clicks until it resets, so a double tap does not open
    // two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_message_notify, "method 'onClick'");
    rlNewMessageNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_me, "method 'onClick'");
    rlAboutMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "method 'onClick'");
    rlLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_private, "method 'onClick'");
    rlPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_agree, "method 'onClick'");
    rlUserAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and then nulled first, so a repeated unbind reaches the throw instead of
    // clearing twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;

    // Detaching each listener drops the anonymous listener's reference to target, so the rows no
    // longer point at the activity.
    rlAccAndSafety.setOnClickListener(null);
    rlAccAndSafety = null;
    rlNewMessageNotify.setOnClickListener(null);
    rlNewMessageNotify = null;
    rlAboutMe.setOnClickListener(null);
    rlAboutMe = null;
    rlLogout.setOnClickListener(null);
    rlLogout = null;
    rlPrivate.setOnClickListener(null);
    rlPrivate = null;
    rlUserAgree.setOnClickListener(null);
    rlUserAgree = null;
  }
}
