/*
 * Binds OrderAlreadyPayActivity's view fields by id and routes clicks on the btn_order_cancel view
 * to its onViewClicked method. The constructor looks up each view, throwing if an id is missing or
 * the view has the wrong type. It keeps the clicked view so unbind can remove that listener.
 * unbind nulls every field and the listener, and can run only once.
 */
package cn.selletec.zhaodazhuang.activity.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderAlreadyPayActivity_ViewBinding implements Unbinder {
  private OrderAlreadyPayActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View btnOrderCancelView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public OrderAlreadyPayActivity_ViewBinding(OrderAlreadyPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderAlreadyPayActivity_ViewBinding(final OrderAlreadyPayActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.ivOrderIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_icon, "field 'ivOrderIcon'", CircleImageView.class);
    target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvOrderContent'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    // The view is first looked up as a plain View because the same instance also receives the
    // click listener; the cast to Button follows and fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_order_cancel, "field 'btnOrderCancel' and method 'onViewClicked'");
    target.btnOrderCancel = Utils.castView(view, R.id.btn_order_cancel, "field 'btnOrderCancel'", Button.class);
    btnOrderCancelView = view;
    // DebouncingOnClickListener drops clicks posted in the same frame as an earlier one, so a fast
    // double tap opens the chat only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCache1 = Utils.findRequiredViewAsType(source, R.id.tv_cache_1, "field 'tvCache1'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    target.tvOrderPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'tvOrderPayType'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.stocklist = Utils.findRequiredViewAsType(source, R.id.stocklist, "field 'stocklist'", LinearLayout.class);
    target.vg_insure_type = Utils.findRequiredViewAsType(source, R.id.vg_insure_type, "field 'vg_insure_type'", ViewGroup.class);
    target.tv_insure_type = Utils.findRequiredViewAsType(source, R.id.tv_insure_type, "field 'tv_insure_type'", TextView.class);
    target.vg_insure_wait = Utils.findRequiredViewAsType(source, R.id.vg_insure_wait, "field 'vg_insure_wait'", ViewGroup.class);
    target.tv_insure_wait = Utils.findRequiredViewAsType(source, R.id.tv_insure_wait, "field 'tv_insure_wait'", TextView.class);
    target.vg_insure_work = Utils.findRequiredViewAsType(source, R.id.vg_insure_work, "field 'vg_insure_work'", ViewGroup.class);
    target.tv_insure_work = Utils.findRequiredViewAsType(source, R.id.tv_insure_work, "field 'tv_insure_work'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAlreadyPayActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvOrderName = null;
    target.tvOrderStatus = null;
    target.ivOrderIcon = null;
    target.tvOrderContent = null;
    target.tvOrderPrice = null;
    target.btnOrderCancel = null;
    target.tvCache1 = null;
    target.tvOrderSn = null;
    target.tvOrderCreateTime = null;
    target.tvOrderPayTime = null;
    target.tvOrderPayType = null;
    target.tv_end_time = null;
    target.tv_start_time = null;
    target.stocklist = null;
    target.vg_insure_type = null;
    target.tv_insure_type = null;
    target.vg_insure_wait = null;
    target.tv_insure_wait = null;
    target.vg_insure_work = null;
    target.tv_insure_work = null;

    // The anonymous listener holds the activity, so removing it drops the view's reference to the
    // unbound activity.
    btnOrderCancelView.setOnClickListener(null);
    btnOrderCancelView = null;
  }
}
