/*
 * Screen for claiming an enterprise: it shows the enterprise name passed in, lets the user pick an
 * identity from a list the presenter loads, and submits the name, real name, chosen identity and
 * the tax-number field to CertificationPresenter.identity. User actions go out through mPresenter,
 * and results come back through the CertificationContract.View callbacks below: success for the
 * identity list, identitySuccess after submission and fail for errors. The fields identity,
 * identityName and reqType carry state from the click that starts a request to the callback that
 * ends it.
 */
package cn.selletec.zhaodazhuang.activity.userInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.main.MainActivity;
import cn.selletec.zhaodazhuang.contract.CertificationContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.model.IndustryListBean;
import cn.selletec.zhaodazhuang.model.IsExitBean;
import cn.selletec.zhaodazhuang.model.ProviceCityBean;
import cn.selletec.zhaodazhuang.model.UploadBean;
import cn.selletec.zhaodazhuang.presenter.CertificationPresenter;
import cn.selletec.zhaodazhuang.utils.DialogUts;
import cn.selletec.zhaodazhuang.utils.Validator;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ClaimActivity extends BaseActivity<CertificationPresenter> implements CertificationContract.View{
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tv_enterprise_identity)
    TextView tvEnterpriseIdentity;
    @BindView(R.id.et_enterprise_name)
    EditText etEnterpriseName;
    @BindView(R.id.edit_user_name)
    EditText editUserName;
    @BindView(R.id.et_tax_number)
    EditText etTaxNumber;
	@BindView(R.id.btn_Certification)
    Button btnCertification;
    private final String[] titles = {"企业认证", "个人认证"};
    private static final String[] identitys = {"合伙人", "企业法人", "个人"};
    private static final String[] registeredCapitals = {"100w", "500w", "800w", "1000w", "1500w"};
    private static final String[] industryAttributes = {"属性1", "属性2", "属性3"};
    private int actType = 2;
    private boolean isProvincePersonal;
    private boolean isPerson;
    private boolean isProvince;
    private String fileUrl;
    private String provinceId, cityId, personProvinceId, personCityId;
    private String identity, industry, registeredCapital, name, clientId;
    private String identityName;
    private String reqType;
    @Override
    protected Integer ui() {
        return R.layout.activity_claim;
    }

    @Override
    protected CertificationPresenter initPresenter() {
        return new CertificationPresenter();
    }

    @Override
    protected void initView() {
        topBar.setTitle("企业认领");
        topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.finishActivity(activity);
            }
        });
    }

    @Override
    protected void initData() {
        // Extras are optional. With them, name and clientId come from the bundle, defaulting to
        // empty strings, and the name field is locked against editing; without them both stay
        // null, and setText(null) leaves the field empty and editable.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            name = bundle.getString("name", "");
            clientId = bundle.getString("clientId", "");
            etEnterpriseName.setFocusable(false);
            etEnterpriseName.setFocusableInTouchMode(false);
        }
        etEnterpriseName.setText(name);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showLoading(String message) {
        showLoadingDialog(this, message);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @OnClick({R.id.tv_enterprise_identity, R.id.btn_Certification})
    void onClick(View view) {
        switch (view.getId()) {
			case R.id.tv_enterprise_identity:
                // reqType records which list was asked for so success knows how to present the
                // result; this is the only place it is set.
                reqType = "identity";
                mPresenter.industryList("identity", "2");
                break;
			case R.id.btn_Certification:
                // Checks run in this order: enterprise name, real name, selected identity, then
                // the tax-number field, first for emptiness and then against Validator.isIDCard.
                // The first failure shows its message and returns before anything is sent; for
                // example, a filled form with no identity picked stops at the third check.
                String enterpriseName = etEnterpriseName.getText().toString().trim();
                String taxNumber = etTaxNumber.getText().toString().trim();
                String realName = editUserName.getText().toString().trim();
                if (TextUtils.isEmpty(enterpriseName)) {
                    showToast("企业名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(realName)) {
                    showToast("真实姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(identity)) {
                    showToast("身份不能为空");
                    return;
                }
                if (TextUtils.isEmpty(taxNumber)) {
                    showToast("身份证号码不能为空");
                    return;
                }
                if (!Validator.isIDCard(taxNumber)) {
                    showToast("请正确输入身份证号");
                    return;
                }
                // Only clientId, the three trimmed inputs and identity carry data; the other
                // arguments are empty strings, and the last is the same "2" used in the
                // industryList request.
                mPresenter.identity(clientId, enterpriseName, taxNumber, "", "", "", identity, realName,
                        "", "", "", "", "2");
                break;
            default:
                break;
        }
    }

    @Override
    public void getProvinceCityRes(List<ProviceCityBean> proviceCityList) {

    }

    @Override
    public void identitySuccess(String msg) {
        // Shows the returned message, opens MainActivity and closes this screen.
        showToast(msg);
        ActivityUtils.startActivity(activity, MainActivity.class);
        ActivityUtils.finishActivity(activity);
    }

    @Override
    public void success(List<IndustryListBean> beans) {
        // Labels are copied in the order of beans, so a picker index selects the matching bean's
        // key and value below.
        List<String> contents = new ArrayList<>();
        for (IndustryListBean bean : beans) {
            contents.add(bean.value);
        }
        // Switching on a String throws NullPointerException when reqType is null, so this relies
        // on the identity click having set it before any result arrives.
        switch (reqType) {
            case "identity":
                DialogUts.getInstance().DialogPickerViewSelect(identityName, activity, contents, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // For example, choosing the second row (options1 = 1) stores
                        // beans.get(1).key as the identity sent on submit and its value as
                        // identityName, which is handed to the picker the next time it opens.
                        identity = beans.get(options1).key;
                        identityName = beans.get(options1).value;
                        tvEnterpriseIdentity.setText(contents.get(options1));
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void checkTaxNumber(IsExitBean bean) {
// An isDel of 1 clears the tax-number field, so the form cannot pass the empty check until a new
// number is entered.
if (1 == bean.isDel) {
            showToast("企业税号已存在");
            etTaxNumber.setText("");
        }
    }

    @Override
    public void checkCompany(IsExitBean bean) {

    }

    @Override
    public void uploadSuccess(UploadBean bean) {
        // Keeps the returned file URL in fileUrl before closing any loading dialog.
        fileUrl = bean.fileUrl;
        hideLoading();
        showToast("上传成功");
    }

    @Override
    public void fail(String errorMsg, String errorCode) {
        hideLoading();
        showToast(errorMsg);
    }
}
