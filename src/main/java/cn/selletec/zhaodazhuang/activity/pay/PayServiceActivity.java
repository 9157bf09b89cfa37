/*
 * Shows one purchasable service and submits its purchase with the chosen payment method. initData
 * reads goodId from the launching intent's extras and asks the presenter for the goods. The result
 * comes back through goodsSuccess, which fills the content, price and service-time views. The two
 * checkboxes keep pay_type in step with the checked option, and the pay button sends goodId and
 * pay_type to the presenter's buy, whose outcome arrives in buySuccess or fail as a toast.
 */
package cn.selletec.zhaodazhuang.activity.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.contract.PayServiceContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.model.GoodsBean;
import cn.selletec.zhaodazhuang.presenter.PayServicePresenter;
import cn.selletec.zhaodazhuang.view.DcAlertDialog;
import cn.selletec.zhaodazhuang.view.DcWarningAlertDialog;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Describe:buy services
 */
public class PayServiceActivity extends BaseActivity<PayServicePresenter> implements PayServiceContract.View {

    @BindView(R.id.topBar)
    TopBar topBar;//title bar
    @BindView(R.id.cb_wx)
    CheckBox cbWx;//wx
    @BindView(R.id.cb_ali)
    CheckBox cbAli;//ali
    @BindView(R.id.tv_content)
    TextView tv_content;//service content
    @BindView(R.id.tv_price)
    TextView tv_price;//service price
    @BindView(R.id.tv_service_time)
    TextView tv_service_time;//service time
    private String goodId;//good id
    /**
     * Holds 3 until the Alipay box is checked, so a purchase made before touching either box goes
     * out as type 3; only 2 and 3 are ever assigned.
     */
    private volatile int pay_type = 3;//pay type. 2支付宝支付 3微信支付

    /**
     *
     * @return layout
     */
    @Override
    protected Integer ui() {
        return R.layout.activity_pay_service;
    }

    /**
     *
     * @return presenter
     */
    @Override
    protected PayServicePresenter initPresenter() {
        return new PayServicePresenter();
    }

    /**
     * init views event
     */
    @Override
    protected void initView() {
        topBar.setTitle("购买服务");
        topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(activity);
            }
        });
    }

    /**
     * query good by id when init the data
     */
    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            goodId = bundle.getString("goodId");
        }
        // Without extras goodId stays null and is still passed to the presenter here and later to
        // buy.
        mPresenter.getCommandGood(goodId);
    }

    @Override
    public void showToast(String txt) {
        ToastUtils.showShort(txt);
    }

    @Override
    public void showLoading(String txt) {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.btn_pay})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay://pay
                // The int is turned into its decimal string, so the presenter receives "3" or "2".
                mPresenter.buy(goodId, pay_type  + "");
                break;
            default:
                break;
        }
    }

    @OnCheckedChanged({R.id.cb_wx, R.id.cb_ali, R.id.cb_buy})
    void payType(CompoundButton buttonView, boolean isChecked) {
        // Keeps the two boxes mutually exclusive: checking one records its type and unchecks the
        // other, whose own callback then arrives with isChecked false and does nothing. Unchecking
        // the current box by hand also does nothing, so both can end up unchecked while pay_type
        // keeps its last value. cb_buy is bound here too but falls to the default branch.
        switch (buttonView.getId()) {
            case R.id.cb_wx://wx pay
                if (isChecked) {
                    pay_type = 3;
                    // Setting a box to the state it already has raises no further callback, so
                    // this line cannot loop back into payType.
                    cbWx.setChecked(isChecked);
                    cbAli.setChecked(!isChecked);
                }
                break;
            case R.id.cb_ali://alipay
                if (isChecked) {
                    pay_type = 2;
                    cbAli.setChecked(isChecked);
                    cbWx.setChecked(!isChecked);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a two-button confirmation dialog whose left button has no listener and whose right
     * button opens the dialog from showWarningDialog.
     */
    private void showAlertDialog() {
        DcAlertDialog.Builder builder = new DcAlertDialog.Builder(activity);
        builder.setTitle("支付确认");
        builder.setMessage("若您支付成功，请点击支付已完成");
        builder.setBtnL("取消", null);
        builder.setBtnR("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWarningDialog();
            }
        });
        builder.build().show();
    }

    private void showWarningDialog () {
        DcWarningAlertDialog.Builder builder = new DcWarningAlertDialog.Builder(activity);
        builder.setMessage("若您支付成功，请点击支付已完成");
        builder.setBtnL("121", null);
        builder.setBtnR("ok", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showToast("123123123");
            }
        });
        builder.build().show();
    }


    @Override
    public void goodsSuccess(GoodsBean bean) {
        tv_content.setText(bean.goodsIntro);
        // Values are joined to unit suffixes by string concatenation, so a price of 99 shows as
        // 99元 and a cycle of 12 as 12月.
        tv_price.setText(bean.price + "元");
        tv_service_time.setText(bean.serviceCycle + "月");
    }

    @Override
    public void buySuccess(String message) {
        showToast(message);
    }

    @Override
    public void fail(String msg, String code) {
        // Only the message is shown; the code argument is not used here.
        ToastUtils.showShort(msg);
    }

}
