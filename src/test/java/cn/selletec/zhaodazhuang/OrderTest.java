/*
 * Robolectric tests drive the app's order screens against the test server from AppTestBase. They
 * cover buying a package, the order list with its status tabs and paging, the unpaid, paid and
 * cancelled detail screens, cancelling and re-ordering, starting the team chat, and the province
 * and city picker. Most tests create orders through buy or paidOrder and change server-side state
 * through SERVER.store(), then check what the screens show. Screens fill in only after
 * asynchronous answers, so checks on loaded data poll first with waitFor or waitForToast. The
 * reload helper recognises a fresh answer by list identity as well as size.
 */
package cn.selletec.zhaodazhuang;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.selletec.zhaodazhuang.activity.order.MyOrderActivity;
import cn.selletec.zhaodazhuang.activity.order.OrderAlreadyPayActivity;
import cn.selletec.zhaodazhuang.activity.order.OrderCancelActivity;
import cn.selletec.zhaodazhuang.activity.order.OrderPrePayActivity;
import cn.selletec.zhaodazhuang.activity.pay.PayServiceActivity;
import cn.selletec.zhaodazhuang.activity.pay.PaySuccessActivity;
import cn.selletec.zhaodazhuang.activity.session.ImTeamMessageActivity;
import cn.selletec.zhaodazhuang.adapter.MyOrderAdapter;
import cn.selletec.zhaodazhuang.fragment.HomeFragment;
import cn.selletec.zhaodazhuang.fragment.PersonalFragment;
import cn.selletec.zhaodazhuang.model.OrderBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 14-17 and 56: buying a package, my orders, order details, cancelling, the purchase-success screen.
 */
public class OrderTest extends AppTestBase {

    /**
     * Looks the adapter up again on every call, so callers see whatever adapter is attached at
     * that moment; the cast throws ClassCastException if the list holds another adapter type.
     */
    private static MyOrderAdapter adapter(Activity orders) {
        return (MyOrderAdapter) ((RecyclerView) orders.findViewById(R.id.order_list_view)).getAdapter();
    }

    /** Runs the action and waits until the list has been given a new answer of this size. */
    private static void reload(Activity orders, Runnable action, int size) {
        // The list held before the action is kept because a reload can bring back the same number
        // of rows, e.g. 20 refreshed to 20, and a size check alone would pass at once, before the
        // new answer arrives.
        List<OrderBean> before = adapter(orders).getData();
        action.run();
        // The condition compares references, so it holds only once the adapter has been handed a
        // different list object and that list has the expected size.
        waitFor(() -> adapter(orders).getData() != before && adapter(orders).getData().size() == size);
    }

    /** Taps a status tab: 0 all, 1 unpaid, 2 paid, 3 cancelled. */
    private static void tab(Activity orders, int position, int size) {
        // Clicking the tab's view takes the same path as a tap; getTabAt returns null for a
        // position past the last tab, and the click would then throw NullPointerException.
        TabLayout tabs = orders.findViewById(R.id.tabLayout);
        reload(orders, () -> tabs.getTabAt(position).view.performClick(), size);
    }

    /**
     * setup() takes the new activity through create, start and resume. The wait then holds until
     * the adapter shows size rows, and the controller rather than the activity is returned so
     * tests can drive later lifecycle steps.
     */
    private static ActivityController<MyOrderActivity> myOrders(int size) {
        ActivityController<MyOrderActivity> c = Robolectric.buildActivity(MyOrderActivity.class).setup();
        waitFor(() -> adapter(c.get()).getData().size() == size);
        return c;
    }

    // ---- job 14: buying a package ----

    @Test
    public void payScreenShowsThePackageAndOrdersWithTheChosenPayType() {
        login("13800000601", "pass123");
        PayServiceActivity pay = open(PayServiceActivity.class, "goodId", "2");
        TextView price = pay.findViewById(R.id.tv_price);
        // The price text stays empty until the package answer arrives, so its length is polled
        // before any field is read.
        waitFor(() -> price.getText().length() > 0);
        assertEquals("9800元", price.getText().toString());
        assertEquals("12月", text(pay, R.id.tv_service_time));
        assertEquals("常年顾问，含上门服务与费用补偿险", text(pay, R.id.tv_content));

        // wx starts checked; clicking ali unchecks wx, and a second click on ali leaves wx
        // unchecked, so the order placed below records payType "2".
        CheckBox wx = pay.findViewById(R.id.cb_wx), ali = pay.findViewById(R.id.cb_ali);
        assertTrue(wx.isChecked());
        ali.performClick();
        assertFalse(wx.isChecked());
        ali.performClick(); // unchecking keeps the last choice
        pay.findViewById(R.id.btn_pay).performClick();
        waitForToast("下单成功，请完成支付");

        List<OrderBean> unpaid = orders("1");
        assertEquals(1, unpaid.size());
        assertEquals("2", unpaid.get(0).payType);
        assertEquals("法律顾问套餐包", unpaid.get(0).goodsTitle);
        assertEquals(0, orders("2").size()); // no payment follows
    }

    @Test
    public void payingForAnUnknownPackageToastsTheServerMessage() {
        login("13800000602", "pass123");
        // goodId 999 names no package, so the server's message is toasted and the account ends
        // with no orders at all.
        PayServiceActivity pay = open(PayServiceActivity.class, "goodId", "999");
        pay.findViewById(R.id.btn_pay).performClick();
        waitForToast("商品不存在");
        assertEquals(0, orders("0").size());
    }

    // ---- jobs 15 and 16: my orders and an unpaid order's detail ----

    @Test
    public void unpaidOrderIsListedUnderAllAndUnpaidAndOpensItsDetail() {
        login("13800000603", "pass123");
        // buy returns the created order as a map; its orderId and orderCode are compared later
        // with the list row and with the detail screen.
        Map<String, Object> order = buy("1");
        MyOrderActivity orders = myOrders(1).get();
        RecyclerView list = orders.findViewById(R.id.order_list_view);
        View row = row(list, 0);
        assertEquals("企业法律服务包", text(row, R.id.tv_order_name));
        assertEquals("待付款", text(row, R.id.tv_order_status));
        assertEquals("合计:3980元", text(row, R.id.tv_order_price));
        // On an unpaid row both action buttons are INVISIBLE rather than GONE, so they keep their
        // space in the row.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.btn_order_info).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.btn_order_service).getVisibility());

        // Each tab call waits for a new answer of the given size: 1 for unpaid, 0 for paid and for
        // cancelled.
        tab(orders, 1, 1);
        assertEquals(order.get("orderId"), adapter(orders).getData().get(0).orderId);
        tab(orders, 2, 0);
        // With no orders, the first list child is a group whose first child is the empty-state
        // text, not a normal order row.
        assertEquals("暂无订单", ((TextView) ((ViewGroup) row(list, 0)).getChildAt(0)).getText().toString());
        tab(orders, 3, 0);

        tab(orders, 1, 1);
        // Tab 1 is selected again first, so the row clicked is the unpaid order rather than the
        // empty-state view left by tab 3.
        row(list, 0).performClick();
        OrderPrePayActivity detail = next(OrderPrePayActivity.class);
        TextView sn = detail.findViewById(R.id.tv_order_sn);
        waitFor(() -> sn.getText().length() > 0);
        assertEquals(order.get("orderCode"), sn.getText().toString());
        View root = detail.findViewById(android.R.id.content);
        assertEquals("企业法律服务包", text(root, R.id.tv_order_name));
        assertEquals("待付款", text(root, R.id.tv_order_status));
        // Only the shape of the creation time is checked, year-month-day hour:minute, because its
        // value depends on when the order was made.
        assertTrue(text(root, R.id.tv_order_create_time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        assertEquals(View.GONE, detail.findViewById(R.id.vg_insure_type).getVisibility()); // package 1 has no insurance
    }

    @Test
    public void loadMoreAppendsTheNextPageAndAnEmptyPageEndsIt() {
        login("13800000604", "pass123");
        // Twenty-one orders match the waits below: the first answer holds 20 rows, and page 2 adds
        // the 21st.
        for (int i = 0; i < 21; i++) buy("3");
        ActivityController<MyOrderActivity> c = myOrders(20);
        MyOrderActivity orders = c.get();
        SmartRefreshLayout refresh = orders.findViewById(R.id.smart_refresh_view);
        assertTrue(refresh.autoLoadMore()); // page 2 is added below page 1
        waitFor(() -> adapter(orders).getData().size() == 21);
        // coming back from an order's detail loads page 1 in place of the list
        reload(orders, () -> c.pause().stop().restart().start().resume(), 20);
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> adapter(orders).getData().size() == 21);
        // Page 3 adds no rows, so the size cannot show that its answer arrived; the observer
        // counts onChanged calls from here, and one notification marks the answer.
        int[] changes = new int[1];
        adapter(orders).registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        assertTrue(refresh.autoLoadMore()); // page 3 is empty
        waitFor(() -> changes[0] == 1);
        assertEquals(21, adapter(orders).getData().size());
        // autoLoadMore now returns false, so after the empty page no further load-more starts; the
        // pull-down below resets to page 1.
        assertFalse(refresh.autoLoadMore());
        // a pull down starts again from page 1
        reload(orders, () -> assertTrue(refresh.autoRefresh()), 20);
    }

    @Test
    public void detailOfAnUnknownOrderToastsTheServerMessage() {
        login("13800000605", "pass123");
        open(OrderPrePayActivity.class, "orderId", "nope");
        waitForToast("订单不存在");
    }

    // ---- job 17: cancelling, then re-ordering ----

    @Test
    public void cancelFromTheDetailMovesTheOrderToCancelledAndReorderLeadsToThePayScreen() {
        login("13800000606", "pass123");
        buy("1");
        ActivityController<MyOrderActivity> c = myOrders(1);
        MyOrderActivity orders = c.get();
        RecyclerView list = orders.findViewById(R.id.order_list_view);
        row(list, 0).performClick();
        OrderPrePayActivity detail = next(OrderPrePayActivity.class);
        TextView sn = detail.findViewById(R.id.tv_order_sn);
        waitFor(() -> sn.getText().length() > 0);
        // The detail is finished after the cancel, but the list activity still holds the unpaid
        // row until the pause and resume below make it reload.
        detail.findViewById(R.id.btn_order_cancel).performClick();
        waitForToast("订单已取消");
        assertTrue(detail.isFinishing());

        // back on the list: it reloads on resume
        reload(orders, () -> c.pause().resume(), 1);
        View row = row(list, 0);
        assertEquals("已取消", text(row, R.id.tv_order_status));
        assertEquals("查看订单", text(row, R.id.btn_order_info));
        assertEquals("重新下单", text(row, R.id.btn_order_service));
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_order_service).getVisibility()); // the row was the unpaid one's
        tab(orders, 1, 0);
        tab(orders, 3, 1);
        // Re-ordering from a cancelled row starts the pay screen with the order's package id "1"
        // as goodId.
        row(list, 0).findViewById(R.id.btn_order_service).performClick();
        assertEquals("1", nextIntent(PayServiceActivity.class).getStringExtra("goodId"));

        row(list, 0).findViewById(R.id.btn_order_info).performClick();
        OrderCancelActivity cancelled = next(OrderCancelActivity.class);
        TextView cancelTime = cancelled.findViewById(R.id.tv_order_cancel_time);
        // The cancelled detail fills its cancel time only after its own load, so that field is
        // polled before the status is read.
        waitFor(() -> cancelTime.getText().length() > 0);
        assertEquals("已取消", text(cancelled, R.id.tv_order_status));
        cancelled.findViewById(R.id.btn_order_recreate).performClick();
        PayServiceActivity pay = next(PayServiceActivity.class);
        TextView price = pay.findViewById(R.id.tv_price);
        waitFor(() -> price.getText().length() > 0);
        // The re-created purchase shows package 1's price, the same 3980元 total the unpaid row
        // showed.
        assertEquals("3980元", price.getText().toString());
    }

    @Test
    public void cancelOfAnOrderPaidMeanwhileToastsTheServerMessage() {
        login("13800000621", "pass123");
        String orderId = (String) buy("1").get("orderId");
        OrderPrePayActivity detail = open(OrderPrePayActivity.class, "orderId", orderId);
        // The order is marked paid after the detail screen opened, so the screen still offers
        // cancel while the server now refuses it, and the detail stays open.
        SERVER.store().markPaid(orderId);
        detail.findViewById(R.id.btn_order_cancel).performClick();
        waitForToast("只能取消待付款的订单");
        assertFalse(detail.isFinishing());
    }

    @Test
    public void listCancelReloadsFromPageOneThoughTheUnpaidRowHidesItsButton() {
        login("13800000607", "pass123");
        buy("1");
        MyOrderActivity orders = myOrders(1).get();
        View cancel = row(orders.findViewById(R.id.order_list_view), 0).findViewById(R.id.btn_order_info);
        assertEquals(View.INVISIBLE, cancel.getVisibility());
        // performClick runs the listener even though the button is INVISIBLE, which is how the
        // list's cancel action is reached; reload then waits for the new one-row answer.
        reload(orders, cancel::performClick, 1);
        assertEquals("3", adapter(orders).getData().get(0).orderType);
        assertEquals(0, orders("1").size());
    }

    // ---- a paid order ----

    @Test
    public void paidOrderShowsUnderPaidWithItsDetailAndStartsTheTeamChat() {
        login("13800000608", "pass123");
        Map<String, Object> order = buy("2"); // its code as the pay answer gave it
        // Marking the order paid before the list opens makes the first answer already show it as
        // paid.
        SERVER.store().markPaid((String) order.get("orderId"));
        MyOrderActivity orders = myOrders(1).get();
        tab(orders, 1, 0);
        tab(orders, 2, 1);
        // tid comes from the loaded bean; both the 发起服务 button and the paid detail's chat button
        // must pass it as the account extra.
        String tid = adapter(orders).getData().get(0).tid;
        assertFalse(tid.isEmpty());
        View row = row(orders.findViewById(R.id.order_list_view), 0);
        assertEquals("已付款", text(row, R.id.tv_order_status));
        assertEquals("发起服务", text(row, R.id.btn_order_service));
        row.findViewById(R.id.btn_order_service).performClick();
        assertEquals(tid, nextIntent(ImTeamMessageActivity.class).getStringExtra("account"));

        row.findViewById(R.id.btn_order_info).performClick();
        OrderAlreadyPayActivity detail = next(OrderAlreadyPayActivity.class);
        LinearLayout stock = detail.findViewById(R.id.stocklist);
        // The service-stock rows are added only after the detail answer arrives, so their count is
        // polled first.
        waitFor(() -> stock.getChildCount() > 0);
        View root = detail.findViewById(android.R.id.content);
        assertEquals("已付款", text(root, R.id.tv_order_status));
        assertEquals(order.get("orderCode"), text(root, R.id.tv_order_sn));
        assertEquals("微信", text(root, R.id.tv_order_pay_type));
        assertTrue(text(root, R.id.tv_order_pay_time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        assertTrue(text(root, R.id.tv_end_time).length() > 0);
        // one row a service type with what is left of it
        assertEquals(4, stock.getChildCount());
        assertEquals("律师函：", text(stock.getChildAt(0), R.id.tv_title));
        assertEquals("剩余10次", text(stock.getChildAt(0), R.id.tv_content));
        // package 2 is insured with a waiting period
        assertEquals(View.VISIBLE, detail.findViewById(R.id.vg_insure_wait).getVisibility());
        assertEquals("法律费用补偿险", text(root, R.id.tv_insure_type));
        assertTrue(text(root, R.id.tv_insure_work).contains("至"));

        // On the paid detail, the button with the cancel id starts the team chat instead of
        // cancelling.
        detail.findViewById(R.id.btn_order_cancel).performClick();
        assertEquals(tid, nextIntent(ImTeamMessageActivity.class).getStringExtra("account"));
    }

    @Test
    public void paidDetailThatFailedToLoadIgnoresTheChatButton() {
        login("13800000610", "pass123");
        // The load fails with the server message, so this screen never receives an order.
        OrderAlreadyPayActivity detail = open(OrderAlreadyPayActivity.class, "orderId", "nope");
        waitForToast("订单不存在");
        click(detail.findViewById(R.id.btn_order_cancel));
        // peekNextStartedActivity returns null when no activity was started, so the click had no
        // effect and the screen stays open.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(detail.isFinishing());
    }

    // ---- job 31: 发起服务 right after payment ----

    /** The team chat the app started stays open on the package's group, and a text sent there shows in it. */
    private static void sendInTeamChat(String text) {
        ImTeamMessageActivity chat = next(ImTeamMessageActivity.class);
        // The title is polled until the package's group name with its member count appears, which
        // shows the chat has loaded that team.
        waitFor(() -> "企业法律服务包(2人)".equals(chat.getTitle().toString()));
        View root = chat.findViewById(android.R.id.content);
        EditText input = find(root, EditText.class);
        input.setText(text);
        ((ViewGroup) input.getParent()).getChildAt(1).performClick();
        RecyclerView list = find(root, RecyclerView.class);
        layout(list);
        // After layout, the newest message is the list's last child; its second child holds the
        // content, whose first TextView must equal the text sent.
        View last = ((ViewGroup) list.getChildAt(list.getChildCount() - 1)).getChildAt(1);
        assertEquals(text, find(last, TextView.class).getText().toString());
        assertFalse(chat.isFinishing());
    }

    @Test
    public void paidOrderOpensTheTeamChatFromOrdersMeTabAndHomeTab() {
        login("13800000609", "pass123");
        // paidOrder gives this account a paid order of package 1, whose name 企业法律服务包 is the group
        // title the chat helper waits for.
        paidOrder("1");
        MyOrderActivity orders = myOrders(1).get();
        click(row(orders.findViewById(R.id.order_list_view), 0).findViewById(R.id.btn_order_service));
        sendInTeamChat("您好");

        // The Me tab is used only after its name field shows the logged-in phone number, i.e. once
        // its data has loaded.
        View me = host(PersonalFragment.newFragment()).get().findViewById(android.R.id.content);
        waitFor(() -> "13800000609".equals(text(me, R.id.tv_name)));
        click(me.findViewById(R.id.rl_init_service));
        sendInTeamChat("在吗");

        View group = host(HomeFragment.newFragment()).get().findViewById(R.id.tv_service_group);
        // The home tab's service-group entry becomes VISIBLE only after loading, so the click
        // waits for that.
        waitFor(() -> group.getVisibility() == View.VISIBLE);
        click(group);
        sendInTeamChat("谢谢");
    }

    // ---- job 56: the purchase-success screen ----

    @Test
    public void purchaseSuccessPickerWritesTheChosenProvinceAndCity() {
        PaySuccessActivity done = open(PaySuccessActivity.class);
        TextView pc = done.findViewById(R.id.tv_province_city);
        pc.performClick();
        // getLatestAlertDialog returns the dialog shown most recently, so each tap on the field is
        // followed by a fresh lookup.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // The pickers are found by walking the dialog's decor view; wheels collects them in tree
        // order, so index 0 is the province wheel and index 1 the city wheel.
        wheels(dialog.getWindow().getDecorView(), wheels);
        assertEquals(2, wheels.size());
        assertEquals("湖北省", wheels.get(0).getDisplayedValues()[3]);
        assertEquals(1, wheels.get(0).getValue()); // opens on 广东 广州
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("广东 广州", pc.getText().toString());

        pc.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        wheels.clear();
        wheels(dialog.getWindow().getDecorView(), wheels);
        // Province index 3 is the entry checked above; the city wheel is set after it, and the
        // written text joins the two shown names with a space.
        wheels.get(0).setValue(3);
        wheels.get(1).setValue(0);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("湖北 海口", pc.getText().toString());
    }

    /**
     * Depth-first walk: a NumberPicker is added without looking inside it, other ViewGroups are
     * searched child by child in index order, and plain views are skipped. Results are appended to
     * out, so callers clear it before reuse.
     */
    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
