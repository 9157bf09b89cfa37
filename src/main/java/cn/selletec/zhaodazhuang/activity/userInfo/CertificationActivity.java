/*
 * Android screen where a user submits real-name certification, either as an enterprise or as a
 * person. The two radio buttons set isPerson and switch the visible input layout, and the submit
 * handler reads one field set or the other based on isPerson. Picker data for identity, industry,
 * registered capital, province and city comes from the presenter. It returns later through success
 * or getProvinceCityRes, which use the reqType, isProvince and isProvincePersonal flags set before
 * each request to decide which selection to fill. A gallery image is previewed locally, then
 * uploaded. The returned fileUrl is sent with the certification, and loss of focus on the name or
 * tax fields triggers duplicate checks answered by checkCompany and checkTaxNumber.
 */
package cn.selletec.zhaodazhuang.activity.userInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.main.MainActivity;
import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.commom.GlideEngine;
import cn.selletec.zhaodazhuang.contract.CertificationContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.model.IndustryListBean;
import cn.selletec.zhaodazhuang.model.IsExitBean;
import cn.selletec.zhaodazhuang.model.ProviceCityBean;
import cn.selletec.zhaodazhuang.model.UploadBean;
import cn.selletec.zhaodazhuang.pictureSelector.GlideCacheEngine;
import cn.selletec.zhaodazhuang.presenter.CertificationPresenter;
import cn.selletec.zhaodazhuang.utils.DialogUts;
import cn.selletec.zhaodazhuang.utils.Validator;
import cn.selletec.zhaodazhuang.view.DcAlertDialog;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:实名认证页面
 */
public class CertificationActivity extends BaseActivity<CertificationPresenter>
        implements CertificationContract.View {
    /**
     * Submit button; its click runs the validation chain in onClick and then the presenter's
     * identity request.
     */
    @BindView(R.id.btn_Certification)
    Button btnCertification;
    @BindView(R.id.rbt_enterprise)
    RadioButton rbtEnterprise;
    @BindView(R.id.rbt_personal)
    RadioButton rbtPersonal;
    /**
     * Enterprise input group, visible while isPerson is false; changeUserType toggles it against
     * personalLayout.
     */
    @BindView(R.id.enterprise_layout)
    View enterpriseLayout;
    @BindView(R.id.personal_layout)
    View personalLayout;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.et_enterprise_name)
    EditText etEnterpriseName;
    @BindView(R.id.et_tax_number)
    EditText etTaxNumber;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_enterprise_identity)
    TextView tvEnterpriseIdentity;
    @BindView(R.id.tv_enterprise_industry_attributes)
    TextView tvEnterpriseIndustryAttributes;
    @BindView(R.id.tv_enterprise_registered_capital)
    TextView tvEnterpriseRegisteredCapital;
    @BindView(R.id.tv_cache_3)
    TextView tvCache3;
    @BindView(R.id.tv_cache_3_1)
    TextView tvCache31;
    @BindView(R.id.iv_cache_3)
    ImageView ivCache3;
    @BindView(R.id.tv_cache_4)
    TextView tvCache4;
    @BindView(R.id.tv_cache_4_1)
    TextView tvCache41;
    @BindView(R.id.iv_cache_4)
    ImageView ivCache4;
    @BindView(R.id.tv_cache_5)
    TextView tvCache5;
    @BindView(R.id.tv_cache_5_1)
    TextView tvCache51;
    @BindView(R.id.iv_cache_5)
    ImageView ivCache5;
    @BindView(R.id.edit_user_name)
    EditText editUserName;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * ID card number field of the personal layout; in personal mode it is read in place of the tax
     * number and must pass Validator.isIDCard.
     */
    @BindView(R.id.et_card_number)
    EditText et_card_number;
    @BindView(R.id.edit_user_name_person)
    EditText edit_user_name_person;
    @BindView(R.id.et_address_person)
    EditText et_address_person;
    /**
     * Province label of the enterprise layout, filled by getProvinceCityRes while provinceId holds
     * the matching id.
     */
    @BindView(R.id.tv_province)
    TextView tv_province;
    /**
     * City label of the enterprise layout; cleared whenever a new enterprise province is picked.
     */
    @BindView(R.id.tv_cioty)
    TextView tv_cioty;
    /**
     * Province label of the personal layout, paired with personProvinceId.
     */
    @BindView(R.id.tv_province_person)
    TextView tv_province_person;
    @BindView(R.id.tv_city_person)
    TextView tv_city_person;
    /**
     * Shows either the local preview of the picked image or a mode-specific placeholder set by
     * changeUserType.
     */
    @BindView(R.id.iv_logo)
    CircleImageView ivLogo;


    /**
     * Index 0 is the enterprise title and index 1 the personal title, matching the order used in
     * initView and changeUserType.
     */
    private final String[] titles = new String[]{"企业认证", "个人认证"};
    private static final String[] identitys = new String[]{"合伙人", "企业法人", "个人"};
    private static final String[] industryAttributes = new String[]{"属性1", "属性2", "属性3"};
    private static final String[] registeredCapitals = new String[]{"100w", "500w", "800w", "1000w", "1500w"};
    /**
     * 是否是个人认证
     */
    private boolean isPerson;
    /**
     * 省份id
     */
    private String provinceId;
    /**
     * 城市id
     */
    private String cityId;
    /**
     * 个人认证省份id
     */
    private String personProvinceId;
    /**
     * 个人认证城市id
     */
    private String personCityId;
    private String personProvinceName;
    private String personCityName;

    /**
     * 是否在选择省份
     **/
    private boolean isProvince;
    /**
     * Personal-layout counterpart of isProvince: set true before a province request and false
     * before a city request, so the shared result callback knows which personal field to fill.
     */
    private boolean isProvincePersonal;
    /**
     * 身份id
     */
    private String identity;
    /**
     * 注册资本
     */
    private String registeredCapital;
    /**
     * 所属行业id
     */
    private String industry;
    /**
     * 认证类型
     */
    private int actType = 2;
    /**
     * "合伙人","企业法人","个人"
     */
    private String identityName;
    /**
     * "属性1","属性2","属性3"
     */
    private String industryName;
    /**
     * "100w", "500w", "800w", "1000w", "1500w"
     */
    private String registeredCapitalName;
    /**
     * 文件地址
     */
    private String fileUrl;
    /**
     * 获取行业属性等的类型
     */
    private String reqType;


    /**
     * Layout resource the base activity inflates for this screen.
     */
    @Override
    protected Integer ui() {
        return R.layout.activity_certification;
    }

    /**
     * Presenter whose calls return results through the View callbacks below.
     */
    @Override
    protected CertificationPresenter initPresenter() {
        return new CertificationPresenter();
    }

    @Override
    protected void initView() {
        // Starts with the enterprise title because isPerson defaults to false, which matches the
        // enterprise layout being the one read on submit.
        topBar.setTitle(titles[0]);
        topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(activity);
            }
        });
        // The skip action is added only for users who are not logged in; it opens the main screen
        // and finishes this one so back does not return here.
        if (!Constant.isLogin()) {
            topBar.setRightButtonListener("跳过", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳过进入主页面
                    ActivityUtils.startActivity(activity, MainActivity.class);
                    ActivityUtils.finishActivity(activity);
                }
            });
        }
    }

    @Override
    protected void initData() {
        // With no extras, actType keeps its default of 2, which relaxes the address checks on
        // submit.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            //默认认证类型2
            actType = extras.getInt("actType", 2);
        }
        // When the name field loses focus with non-blank text, the presenter checks whether the
        // company exists; the answer arrives in checkCompany.
        etEnterpriseName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String enterpriseName = etEnterpriseName.getText().toString().trim();
                if (!hasFocus && !TextUtils.isEmpty(enterpriseName)) {
                    mPresenter.companyNameisExist(enterpriseName);
                }
            }
        });
        etTaxNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String enterpriseTax = etTaxNumber.getText().toString().trim();
                // The tax-number duplicate check runs only in enterprise mode, where this field is
                // the one submitted.
                if (!hasFocus && !TextUtils.isEmpty(enterpriseTax) && !isPerson) {
                    mPresenter.taxNumberIsExist(enterpriseTax);
                }
            }
        });
    }


    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(this, msg);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Both radio buttons report here. Only the callback with isChecked true acts, so the paired
     * unchecked event leaves the state unchanged.
     */
    @OnCheckedChanged({R.id.rbt_enterprise, R.id.rbt_personal})
    void changeUserType(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rbt_enterprise:
                if (isChecked) {
                    isPerson = false;
                    topBar.setTitle(titles[0]);
                    enterpriseLayout.setVisibility(View.VISIBLE);
                    personalLayout.setVisibility(View.GONE);
                    // The placeholder is swapped only while no image has been uploaded; after an
                    // upload, switching modes keeps the picked image.
                    if (TextUtils.isEmpty(fileUrl)) {
                        ivLogo.setImageResource(R.mipmap.icon_enterprise_up_img);
                    }
                }
                break;
            case R.id.rbt_personal:
                if (isChecked) {
                    isPerson = true;
                    topBar.setTitle(titles[1]);
                    enterpriseLayout.setVisibility(View.GONE);
                    personalLayout.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(fileUrl)) {
                        ivLogo.setImageResource(R.mipmap.icon_user_up_img);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches every clickable control. Picker rows set a routing flag and start a presenter
     * request whose result arrives later in a callback.
     */
    @OnClick({R.id.btn_Certification,
            R.id.iv_add, R.id.ll_province,
            R.id.ll_city, R.id.tv_enterprise_identity, R.id.tv_enterprise_industry_attributes,
            R.id.tv_enterprise_registered_capital, R.id.ll_province_person, R.id.ll_city_person})
    void onClick(View view) {
        switch (view.getId()) {
            //省份
            case R.id.ll_province_person:
                // Province lists are requested with an empty parent id and level "1"; city lists
                // pass the chosen province id and level "2".
                isProvincePersonal = true;
                showLoading("");
                mPresenter.getProvinceCity("", "1");
                break;
            //省份
            case R.id.ll_province:
                showLoading("");
                // The flag must be set before the request so getProvinceCityRes fills the province
                // rather than the city when the list arrives.
                isProvince = true;
                mPresenter.getProvinceCity("", "1");
                break;
            //城市
            case R.id.ll_city_person:
                // A city list needs a parent province id, so the request is refused until a
                // province has been picked in this layout.
                if (TextUtils.isEmpty(personProvinceId)) {
                    showToast("请先选择省份");
                    return;
                }
                isProvincePersonal = false;
                showLoading("");
                mPresenter.getProvinceCity(personProvinceId, "2");
                break;
            //城市
            case R.id.ll_city:
                if (TextUtils.isEmpty(provinceId)) {
                    showToast("请先选择省份");
                    return;
                }
                isProvince = false;
                showLoading("");
                mPresenter.getProvinceCity(provinceId, "2");
                break;
            //提交认证
            case R.id.btn_Certification:
                //企业名称
                String enterpriseName = etEnterpriseName.getText().toString().trim();
                //税号或者身份证
                String enterpriseTax = isPerson ? et_card_number.getText().toString().trim() : etTaxNumber.getText().toString().trim();
                //省份id
                String submitProvinceId = isPerson ? personProvinceId : provinceId;
                //城市id
                String submitCityId = isPerson ? personCityId : cityId;
                //详细地址
                String enterpriseAddress = isPerson ? et_address_person.getText().toString().trim() : etAddress.getText().toString().trim();
                //认证姓名
                String enterpriseRealName = isPerson ? edit_user_name_person.getText().toString().trim() : editUserName.getText().toString().trim();
                //个人还是企业
                String userType = isPerson ? "2" : "1";
                // Checks run in order and stop at the first failure with a toast; the company name
                // is required only in enterprise mode.
                if (!isPerson && TextUtils.isEmpty(enterpriseName)) {
                    showToast("企业名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(enterpriseTax)) {
                    showToast(isPerson ? "身份证号码不能为空" : "税号不能为空");
                    return;
                }
                // Only personal mode validates format; an enterprise tax number just has to be
                // non-blank.
                if (isPerson && !TextUtils.isEmpty(enterpriseTax) && !Validator.isIDCard(enterpriseTax)) {
                    showToast("请正确输入身份证号");
                    return;
                }
                // Province, city and address are required only when actType is not 2. For example,
                // with the default actType 2 all three may be empty; with actType 1 each must be
                // set.
                if (actType != 2 && TextUtils.isEmpty(submitProvinceId)) {
                    showToast("省份不能为空");
                    return;
                }
                if (actType != 2 && TextUtils.isEmpty(submitCityId)) {
                    showToast("城市不能为空");
                    return;
                }
                if (actType != 2 && TextUtils.isEmpty(enterpriseAddress)) {
                    showToast("详细地址不能为空");
                    return;
                }

                // The identity key comes from the identity picker and is required only for
                // enterprises; a person submits with identity possibly null.
                if (!isPerson && TextUtils.isEmpty(identity)) {
                    showToast("身份不能为空");
                    return;
                }
                if (TextUtils.isEmpty(enterpriseRealName)) {
                    showToast("姓名不能为空");
                    return;
                }
                // An empty clientId is sent on every submission from this screen.
                String clientId = "";
                // fileUrl, industry and registeredCapital are sent as they stand and stay null if
                // never picked or uploaded; actType is sent as text, e.g. "2".
                mPresenter.identity(clientId, enterpriseName, enterpriseTax, submitProvinceId, submitCityId, enterpriseAddress,
                        identity, enterpriseRealName, fileUrl, industry, registeredCapital, userType, actType + "");
                break;
            case R.id.tv_enterprise_identity:
                showLoading("");
                // reqType records which list was asked for, because all three lists return through
                // the same success callback.
                reqType = "identity";
                mPresenter.industryList("identity", "1");
                break;
            case R.id.tv_enterprise_industry_attributes:
                showLoading("");
                reqType = "industry";
                mPresenter.industryList("industry", "1");
                break;
            case R.id.tv_enterprise_registered_capital:
                showLoading("");
                reqType = "registered_capital";
                mPresenter.industryList("registered_capital", "1");
                break;
            //选择图片
            case R.id.iv_add:
                // Opens the gallery for one image with a square, free-style crop and compression;
                // the choice returns in onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                        .previewImage(true)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                        .cutOutQuality(60)
                        .minimumCompressSize(100)
                        .compress(true)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(true)
                        .loadImageEngine(GlideEngine.createGlideEngine()).selectionMode(PictureConfig.SINGLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed pick returns early, leaving the current image and fileUrl
        // unchanged.
        if (RESULT_OK != resultCode) {
            return;
        }
        if (PictureConfig.CHOOSE_REQUEST == requestCode) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(intent);
            // Single-selection mode yields one item, so the first entry is the pick; the
            // compressed path is used, and an empty path skips both preview and upload.
            String path = localMediaList.get(0).getCompressPath();
            if (!TextUtils.isEmpty(path)) {
                showLoading("上传中");
                // The local file is shown at once, before the upload finishes; fileUrl is set only
                // when uploadSuccess arrives.
                Picasso.get().load(FileUtils.getFileByPath(path)).placeholder(R.mipmap.icon_enterprise_up_img).into(ivLogo);
                mPresenter.fileUpload(FileUtils.getFileByPath(path));
            }
        }
    }

    /**
     * Shows the server message and closes the screen after certification succeeds.
     */
    @Override
    public void identitySuccess(String s) {
        showToast(s);
        finish();
    }

    /**
     * Builds display labels in the same order as the beans, so the picker index options1 refers to
     * the same item in both lists.
     */
    @Override
    public void success(List<IndustryListBean> industryListResList) {
        List<String> industryList = new ArrayList<>();
        for (IndustryListBean bean : industryListResList) {
            industryList.add(bean.value);
        }
        switch (reqType) {
            case "identity":
                // The previous selection's label is passed so the picker can start from it; a pick
                // stores the key for submission and the value for the next opening.
                DialogUts.getInstance().DialogPickerViewSelect(identityName, activity, industryList, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        identity = industryListResList.get(options1).key;
                        identityName = industryListResList.get(options1).value;
                        tvEnterpriseIdentity.setText(industryList.get(options1));
                    }
                });
                break;
            case "industry":
                DialogUts.getInstance().DialogPickerViewSelect(industryName, activity, industryList, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        industry = industryListResList.get(options1).key;
                        industryName = industryListResList.get(options1).value;
                        tvEnterpriseIndustryAttributes.setText(industryList.get(options1));
                    }
                });
                break;
            case "registered_capital":
                DialogUts.getInstance().DialogPickerViewSelect(registeredCapitalName, activity, industryList, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        registeredCapital = industryListResList.get(options1).key;
                        registeredCapitalName = industryListResList.get(options1).value;
                        tvEnterpriseRegisteredCapital.setText(industryList.get(options1));
                    }
                });
                break;
        }
        // Hides the loading dialog after the picker is shown, including when reqType matches none
        // of the cases.
        hideLoading();
    }


    /**
     * The existing comment marks isDel == 1 as the company already existing; any other value
     * leaves the screen as it is.
     */
    @Override
    public void checkCompany(IsExitBean isExitBean) {
       // 该公司已经存在，可以认领该公司
        if (1 == isExitBean.isDel) {
            DcAlertDialog.Builder builder = new DcAlertDialog.Builder(this);
            builder.setTitle("温馨提示");
            builder.setMessage("该公司已经存在，你可以认领该公司或者重新认领其他公司？");
            // The left button clears the name so another company can be entered; the right button
            // opens ClaimActivity with the typed name and the server's clientId.
            builder.setBtnL("重新认证", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etEnterpriseName.setText(null);
                }
            });
            builder.setBtnR("进行认领", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", etEnterpriseName.getText().toString().trim());
                    bundle.putString("clientId", isExitBean.clientId);
                    ActivityUtils.startActivity(bundle, ClaimActivity.class);
                }
            });
            builder.build().show();

        }
    }

    @Override
    public void checkTaxNumber(IsExitBean isExitBean) {
        // A known tax number clears the field, so the empty-field check blocks submission until a
        // new one is entered.
        if (1 == isExitBean.isDel) {
            showToast("企业税号已存在");
            etTaxNumber.setText("");
        }
    }

    /**
     * One handler serves both province and city lists: pName is the label, pid the id, and indices
     * line up between the two lists.
     */
    @Override
    public void getProvinceCityRes(List<ProviceCityBean> proviceCityList) {
        List<String> provincList = new ArrayList<>();
        for (ProviceCityBean bean : proviceCityList) {
            provincList.add(bean.pName);
        }
        DialogUts.getInstance().DialogPickerViewSelect("", activity, provincList, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Routes the pick by mode first, then by the flag set when the request was made,
                // so a list fetched for one layout only writes that layout's fields.
                if (isPerson) {
                    if (isProvincePersonal) {
                        personProvinceId = proviceCityList.get(options1).pid;
                        tv_province_person.setText(provincList.get(options1));
                        // A new province drops the city chosen under the old one.
                        personCityId = null;
                        tv_city_person.setText(null);
                    } else {
                        personCityId = proviceCityList.get(options1).pid;
                        tv_city_person.setText(provincList.get(options1));
                    }
                } else {
                    // The enterprise branch mirrors the personal one: a new province clears the
                    // enterprise city id and label.
                    if (isProvince) {
                        provinceId = proviceCityList.get(options1).pid;
                        tv_province.setText(provincList.get(options1));
                        cityId = null;
                        tv_cioty.setText(null);
                    } else {
                        cityId = proviceCityList.get(options1).pid;
                        tv_cioty.setText(provincList.get(options1));
                    }
                }

            }
        });
        hideLoading();
    }

    @Override
    public void uploadSuccess(UploadBean uploadBean) {
        // Storing the server path makes it part of the next submission and stops changeUserType
        // from resetting the placeholder.
        fileUrl = uploadBean.fileUrl;
        hideLoading();
        showToast("上传成功");
    }

    /**
     * Shared failure path for every presenter request; it closes whichever loading dialog that
     * request opened, then shows the server message.
     */
    @Override
    public void fail(String message, String code) {
        hideLoading();
        showToast(message);
    }
}
