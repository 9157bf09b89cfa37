/*
 * Shows the purchase-success screen, whose only interaction is a province and city picker. Tapping
 * tv_province_city runs showPcDialog, which builds a two-level wheel picker from fixed arrays. On
 * confirm it writes the chosen pair into the tapped text view. initData and the loading callbacks
 * do nothing.
 */
package cn.selletec.zhaodazhuang.activity.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.contract.PaySuccessContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.presenter.PaySuccessPresenter;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PaySuccessActivity extends BaseActivity<PaySuccessPresenter> implements PaySuccessContract.View {
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tv_province_city)
    TextView tvProvinceCity;

    @Override
    protected Integer ui() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected PaySuccessPresenter initPresenter() {
        return new PaySuccessPresenter();
    }

    @Override
    protected void initView() {
        topBar.setTitle("购买成功");
        topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(activity);
            }
        });

    }



    /**
     * Nothing is loaded for this screen, so no presenter call is made.
     */
    @Override
    protected void initData() {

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

    @OnClick({R.id.tv_province_city})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_province_city:
                showPcDialog(tvProvinceCity);
                break;
            default:
                break;
        }
    }

    /**
     * Every province is paired with the same four-city list, so the second wheel always has four
     * entries and options2 always indexes cityNames within range.
     */
    private void showPcDialog(final TextView pop) {
        final String[] provinceNames = {"海南", "广东", "广西", "湖北"};
        List<List<String>> cityEntities = new ArrayList<>(provinceNames.length);
        final String[] cityNames = {"海口", "广州", "南宁", "武汉"};
        cityEntities.add(Arrays.asList(cityNames));
        cityEntities.add(Arrays.asList(cityNames));
        cityEntities.add(Arrays.asList(cityNames));
        cityEntities.add(Arrays.asList(cityNames));

        // The picker hands back the view given to show() as v, here pop; for example options1 = 0
        // and options2 = 3 set its text to the first province and the fourth city, separated by a
        // space.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //省市区联动 ,点击确定回调
                ((TextView) v).setText(String.format("%s %s", provinceNames[options1], cityNames[options2]));
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字

                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setContentTextSize(18)//滚轮文字大小
                .setBgColor(activity.getResources().getColor(R.color.color_f5f5f5))//滚轮背景颜色 Night mode
                .setTitleBgColor(getResources().getColor(R.color.color_ffffffff))
                .setCancelColor(activity.getResources().getColor(R.color.color_ff5353))
                .setSubmitColor(getResources().getColor(R.color.color_bc774d))
                .setLabels("省", "市", "")//设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)   //切换时是否还原，设置默认选中第一项。
                .build();
        // Passing two lists makes a two-level picker, and the builder's preset selection of index
        // 1 opens the wheels on the second province and second city.
        pvOptions.setPicker(Arrays.asList(provinceNames), cityEntities);
        pvOptions.show(pop);
    }
}
