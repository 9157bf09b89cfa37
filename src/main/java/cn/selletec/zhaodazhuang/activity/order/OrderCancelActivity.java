/*
 * Shows the details of an order in its cancelled state and offers to open PayServiceActivity for
 * the same goods. On startup initData reads the "orderId" extra and asks the OrderPresenter for
 * that order. When orderDetailSuccess is called with the OrderBean, it fills the name, intro,
 * avatar, price, code, times and insurance rows, and remembers the goods id. The re-create button
 * then passes that goods id on. Failures reported through fail only show a short toast; the
 * loading and showToast callbacks do nothing here.
 */
package cn.selletec.zhaodazhuang.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.pay.PayServiceActivity;
import cn.selletec.zhaodazhuang.contract.OrderContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.model.OrderBean;
import cn.selletec.zhaodazhuang.presenter.OrderPresenter;
import cn.selletec.zhaodazhuang.utils.BasisTimesUtils;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderCancelActivity extends BaseActivity<OrderPresenter> implements OrderContract.View{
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
    @BindView(R.id.btn_order_recreate)
    Button btnOrderRecreate;

    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_order_cancel_time)
    TextView tvOrderCancelTime;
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
     * Goods id taken from the last loaded order. It stays null until orderDetailSuccess runs, so a
     * click on the re-create button before then puts null under the "goodId" key.
     */
    private String goodId;

    @Override
    protected Integer ui() {
        return R.layout.activity_order_cancel;
    }

    @Override
    protected OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void initView() {
        topBar.setTitle("订单详情");
        topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(activity);
            }
        });
    }

    @Override
    protected void initData() {
        // Without extras no request is made and the screen keeps what the layout shows. With
        // extras but no "orderId" entry, getString yields null and that null is still handed to
        // getOrderDetail.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            String orderId = bundle.getString("orderId");
            mPresenter.getOrderDetail(orderId);
        }
    }

    @Override
    public void orderDetailSuccess(OrderBean bean) {
        goodId = bean.goodsId;
        tvOrderName.setText(bean.goodsTitle);
        tvOrderContent.setText(bean.goodsIntro);
        // The image is only requested for a non-empty URL; otherwise the view keeps its layout
        // image. The placeholder only covers the time Picasso spends loading.
        if (!TextUtils.isEmpty(bean.goods_avata)){
            Picasso.get().load(bean.goods_avata).placeholder(R.mipmap.icon_mo_2).into(ivOrderIcon);
        }
        // The price is inserted as text; for example, a price of "128" is shown as 合计:128元.
        tvOrderPrice.setText(String.format("合计:%s元", bean.price));
        tvOrderStatus.setText("已取消");

        tvOrderSn.setText(bean.orderCode);
        // Timestamps arrive as numeric strings and are parsed to long before
        // BasisTimesUtils.getStringTimeHourMinute formats them. An empty value leaves the view
        // untouched, while non-numeric text makes Long.parseLong throw NumberFormatException.
        if (!TextUtils.isEmpty(bean.createDate)){
            tvOrderCreateTime.setText(BasisTimesUtils.getStringTimeHourMinute(Long.parseLong(bean.createDate)));
        }
        if (!TextUtils.isEmpty(bean.cancelTime)){
            tvOrderCancelTime.setText(BasisTimesUtils.getStringTimeHourMinute(Long.parseLong(bean.cancelTime)));
        }

        // Insurance rows are only ever made visible here, never hidden. An isInsure of "1" shows
        // the type row, and an insureType of "3" additionally shows the waiting and validity rows.
        if (bean.isInsure!=null&&bean.isInsure.equals("1")){
            vg_insure_type.setVisibility(View.VISIBLE);
            tv_insure_type.setText(bean.insureTypeName);
            if (bean.insureType!=null&&bean.insureType.equals("3")){
                vg_insure_wait.setVisibility(View.VISIBLE);
                // The range text is written when at least one end is non-empty, in the form
                // start至end; ends A and B give A至B.
                if (!TextUtils.isEmpty(bean.getInsureAwaitSStr())||!TextUtils.isEmpty(bean.getInsureAwaitEStr())){
                    tv_insure_wait.setText(String.format("%s至%s",bean.getInsureAwaitSStr(),bean.getInsureAwaitEStr()));
                }

                vg_insure_work.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getInsureValidSStr())||!TextUtils.isEmpty(bean.getInsureValidEStr())){
                    tv_insure_work.setText(String.format("%s至%s",bean.getInsureValidSStr(),bean.getInsureValidEStr()));
                }
            }
        }
    }

    /**
     * After a successful cancel this toasts the returned message and closes the screen.
     */
    @Override
    public void orderCancleSuccess(String message) {
        ToastUtils.showShort(message);
        finish();
    }

    @Override
    public void showLoading(String text) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void fail(String message, String type) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showToast(String message) {

    }

    /**
     * Starts PayServiceActivity with the remembered goods id under the key "goodId"; this activity
     * is not finished by the call.
     */
    @OnClick(R.id.btn_order_recreate)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("goodId",goodId);
        ActivityUtils.startActivity(bundle,this, PayServiceActivity.class);
    }
}
