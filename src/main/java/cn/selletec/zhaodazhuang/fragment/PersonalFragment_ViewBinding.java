/*
 * Binds PersonalFragment's layout to the fragment. It looks up tv_name, iv_logo and
 * view_invoice_top into the fragment's fields, and it routes clicks from eight views to the
 * fragment's onClick through debouncing listeners. Each clickable view is kept in a field so
 * unbind can detach its listener. unbind clears the fragment's view fields and every listener, and
 * a second call throws IllegalStateException.
 */
package cn.selletec.zhaodazhuang.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;

import de.hdodenhof.circleimageview.CircleImageView;

//个人中心
public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private PersonalFragment target;

  private View view2131296851;

  private View view2131297636;

  private View view2131297255;

  private View view2131297254;

  private View view2131297271;

  private View view2131297258;

  private View view2131297252;

  private View view2131297270;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here rather than on the
   * first tap.
   */
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler for tv_name, and the same holds for
    // iv_logo below.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    view2131296851 = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'iv_logo' and method 'onClick'");
    target.iv_logo = Utils.castView(view, R.id.iv_logo, "field 'iv_logo'", CircleImageView.class);
    view2131297636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no click listener, so no field keeps it here; unbind only clears the
    // fragment's reference to it.
    target.view_invoice_top = Utils.findRequiredViewAsType(source, R.id.view_invoice_top, "field 'view_invoice_top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    view2131297255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guide, "method 'onClick'");
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invoice_data, "method 'onClick'");
    view2131297271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_order, "method 'onClick'");
    view2131297258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_recording, "method 'onClick'");
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_init_service, "method 'onClick'");
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is needed because this.target is cleared before the fragment's fields are
    // nulled through it.
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_logo = null;
    target.view_invoice_top = null;

    // Removing each listener stops these views from holding a reference to the fragment after
    // unbind.
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131297636.setOnClickListener(null);
    view2131297636 = null;
    view2131297255.setOnClickListener(null);
    view2131297255 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131297271.setOnClickListener(null);
    view2131297271 = null;
    view2131297258.setOnClickListener(null);
    view2131297258 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
  }
}
