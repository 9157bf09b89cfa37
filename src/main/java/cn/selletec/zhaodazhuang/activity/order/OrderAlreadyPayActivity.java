/*
 * Shows one paid order and lets the user open the order's team chat. initData reads orderId from
 * the launching bundle and asks the presenter for the detail. orderDetailSuccess fills the views
 * and keeps the order in bean, which the chat button then reads. Presenter failures and cancel
 * results are shown as short toasts.
 */
package cn.selletec.zhaodazhuang.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.session.TeamMessageDefaultActivity;
import cn.selletec.zhaodazhuang.contract.OrderContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.model.OrderBean;
import cn.selletec.zhaodazhuang.nim.session.SessionHelper;
import cn.selletec.zhaodazhuang.presenter.OrderPresenter;
import cn.selletec.zhaodazhuang.utils.BasisTimesUtils;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderAlreadyPayActivity extends BaseActivity<OrderPresenter> implements OrderContract.View {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.iv_order_icon)
    CircleImageView ivOrderIcon;
    @BindView(R.id.tv_order_content)
    TextView tvOrderContent;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.btn_order_cancel)
    Button btnOrderCancel;
    @BindView(R.id.tv_cache_1)
    TextView tvCache1;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.tv_order_pay_type)
    TextView tvOrderPayType;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.stocklist)
    LinearLayout stocklist;

    @BindView(R.id.vg_insure_type)
    ViewGroup vg_insure_type;
    @BindView(R.id.tv_insure_type)
    TextView tv_insure_type;
    @BindView(R.id.vg_insure_wait)
    ViewGroup vg_insure_wait;
    @BindView(R.id.tv_insure_wait)
    TextView tv_insure_wait;
    @BindView(R.id.vg_insure_work)
    ViewGroup vg_insure_work;
    @BindView(R.id.tv_insure_work)
    TextView tv_insure_work;

    /**
     * Last loaded order; null until orderDetailSuccess runs.
     */
    OrderBean bean;

    @Override
    protected OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected Integer ui() {
        return R.layout.activity_order_already_pay;
    }


    @Override
    protected void initView() {
        topBar.setTitle("订单详情");
        topBar.setLeftButtonListener(R.mipmap.icon_back, v -> ActivityUtils.finishActivity(activity));
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, no request is made and the fields keep their layout defaults.
        if (bundle != null) {
            String orderId = bundle.getString("orderId");
            mPresenter.getOrderDetail(orderId);
        }
    }

    /**
     * Fills every section from the loaded order. createDate and payTime are parsed with
     * Long.parseLong before formatting, so each must hold a decimal number when present; an empty
     * value leaves its field untouched.
     */
    @Override
    public void orderDetailSuccess(OrderBean orderBean) {
        this.bean = orderBean;
        tvOrderName.setText(bean.goodsTitle);
        tvOrderContent.setText(bean.goodsIntro);
        if (!TextUtils.isEmpty(orderBean.goods_avata)) {
            Picasso.get().load(orderBean.goods_avata).placeholder(R.mipmap.icon_mo_2).into(ivOrderIcon);
        }
        // The price is inserted as received, so price "99" gives "合计:99元".
        tvOrderPrice.setText(String.format("合计:%s元", orderBean.price));
        tvOrderStatus.setText("已付款");
        tvOrderSn.setText(orderBean.orderCode);
        if (!TextUtils.isEmpty(orderBean.createDate)) {
            tvOrderCreateTime.setText(BasisTimesUtils.getStringTimeHourMinute(Long.parseLong(orderBean.createDate)));
        }
        if (!TextUtils.isEmpty(orderBean.payTime)) {
            tvOrderPayTime.setText(BasisTimesUtils.getStringTimeHourMinute(Long.parseLong(orderBean.payTime)));
        }

        // Start and end times are shown as received, without formatting.
        if (!TextUtils.isEmpty(orderBean.endTime)) {
            tv_end_time.setText(orderBean.endTime);
        }
        if (!TextUtils.isEmpty(orderBean.startTime)) {
            tv_start_time.setText(orderBean.startTime);
        }
        // Each stock entry becomes one inflated name-and-value row. Old rows are removed first, so
        // loading again does not duplicate them; a null or empty list leaves any existing rows in
        // place.
        if (orderBean.stockList != null && orderBean.stockList.size() > 0) {
            stocklist.removeAllViews();
            for (OrderBean.DataBean dataBean : orderBean.stockList) {
                View stockItemView = getLayoutInflater().inflate(R.layout.layout_stock_item, null);
                TextView title = stockItemView.findViewById(R.id.tv_title);
                TextView content = stockItemView.findViewById(R.id.tv_content);
                title.setText(dataBean.name+"：");
                content.setText(dataBean.stock);
                stocklist.addView(stockItemView);
            }
        }

        // payType "2" and "3" map to payment method labels; any other code leaves the label blank.
        if ("2".equals(orderBean.payType)) {
            tvOrderPayType.setText("支付宝");
        } else if ("3".equals(orderBean.payType)) {
            tvOrderPayType.setText("微信");
        } else if ("3".equals(orderBean.payType)) {
            tvOrderPayType.setText("汇款");
        } else {
            tvOrderPayType.setText("");
        }

        // The insurance rows are made visible only when isInsure is "1", and the waiting and valid
        // period rows only when insureType is also "3". Each period is written as start 至 end when
        // at least one of its two ends is non-empty.
        if(orderBean.isInsure!=null&&orderBean.isInsure.equals("1")){
            vg_insure_type.setVisibility(View.VISIBLE);
            tv_insure_type.setText(orderBean.insureTypeName);
            if(orderBean.insureType!=null&&orderBean.insureType.equals("3")){
                vg_insure_wait.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(orderBean.getInsureAwaitSStr())||!TextUtils.isEmpty(orderBean.getInsureAwaitEStr())) {
                    tv_insure_wait.setText(String.format("%s至%s",
                            orderBean.getInsureAwaitSStr(), orderBean.getInsureAwaitEStr()));
                }
                vg_insure_work.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(orderBean.getInsureValidSStr())||!TextUtils.isEmpty(orderBean.getInsureValidEStr())) {
                    tv_insure_work.setText(String.format("%s至%s",
                            orderBean.getInsureValidSStr(), orderBean.getInsureValidEStr()));
                }
            }
        }



    }

    /**
     * The button bound to btn_order_cancel opens the order's team chat by its tid.
     */
    @OnClick(R.id.btn_order_cancel)
    public void onViewClicked() {
        // bean is assigned only in orderDetailSuccess: until the detail has loaded the click does
        // nothing.
        if (bean == null) return;
        TeamMessageDefaultActivity.start(this, bean.tid, SessionHelper.getTeamCustomization(bean.tid), null, null);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Shows only the message; the error code is not used.
     */
    @Override
    public void fail(String msg, String code) {
        ToastUtils.showShort(msg);
    }

    /**
     * Shows the message; the detail is not reloaded.
     */
    @Override
    public void orderCancleSuccess(String msg) {
        ToastUtils.showShort(msg);
    }
}
