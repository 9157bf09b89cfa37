/*
 * Connects OrderCancelActivity's annotated fields to the views of its layout and wires the
 * re-create button to onViewClicked. The constructor looks up each view by id under the given root
 * and casts it to the field's type. unbind later clears those fields and detaches the click
 * listener. unbind must follow construction and run at most once, because a second call finds
 * target already null and throws.
 */
package cn.selletec.zhaodazhuang.activity.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderCancelActivity_ViewBinding implements Unbinder {
  private OrderCancelActivity target;

  /**
   * The button is kept apart from the target's field so that unbind can still remove its listener
   * after the field is cleared.
   */
  private View btnOrderRecreateView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public OrderCancelActivity_ViewBinding(OrderCancelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderCancelActivity_ViewBinding(final OrderCancelActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.ivOrderIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_icon, "field 'ivOrderIcon'", CircleImageView.class);
    target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvOrderContent'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    // The button is first found as a plain View so the same reference can be cast into the field
    // and also given the click listener. A missing id or a view of another type fails with an
    // exception naming the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_order_recreate, "field 'btnOrderRecreate' and method 'onViewClicked'");
    target.btnOrderRecreate = Utils.castView(view, R.id.btn_order_recreate, "field 'btnOrderRecreate'", Button.class);
    btnOrderRecreateView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the previous one, so a rapid double tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvOrderCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel_time, "field 'tvOrderCancelTime'", TextView.class);
    target.vg_insure_type = Utils.findRequiredViewAsType(source, R.id.vg_insure_type, "field 'vg_insure_type'", ViewGroup.class);
    target.tv_insure_type = Utils.findRequiredViewAsType(source, R.id.tv_insure_type, "field 'tv_insure_type'", TextView.class);
    target.vg_insure_wait = Utils.findRequiredViewAsType(source, R.id.vg_insure_wait, "field 'vg_insure_wait'", ViewGroup.class);
    target.tv_insure_wait = Utils.findRequiredViewAsType(source, R.id.tv_insure_wait, "field 'tv_insure_wait'", TextView.class);
    target.vg_insure_work = Utils.findRequiredViewAsType(source, R.id.vg_insure_work, "field 'vg_insure_work'", ViewGroup.class);
    target.tv_insure_work = Utils.findRequiredViewAsType(source, R.id.tv_insure_work, "field 'tv_insure_work'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCancelActivity target = this.target;
    // A null target means the bindings are already cleared, so a repeated unbind throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvOrderName = null;
    target.tvOrderStatus = null;
    target.ivOrderIcon = null;
    target.tvOrderContent = null;
    target.tvOrderPrice = null;
    target.btnOrderRecreate = null;
    target.tvOrderSn = null;
    target.tvOrderCreateTime = null;
    target.tvOrderCancelTime = null;
    target.vg_insure_type = null;
    target.tv_insure_type = null;
    target.vg_insure_wait = null;
    target.tv_insure_wait = null;
    target.vg_insure_work = null;
    target.tv_insure_work = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the button
    // no longer keeps it reachable.
    btnOrderRecreateView.setOnClickListener(null);
    btnOrderRecreateView = null;
  }
}
