/*
 * Shows and edits either a company profile or a personal profile on one screen, picked by the
 * "isEnterprise" extra. Text rows are edited in EnterpriseChangeDataActivity and come back through
 * onActivityResult. Avatars go through the image picker and then an upload. Industry, capital and
 * province/city go through presenter lookups and a picker dialog. Every field change ends in a
 * positional mPresenter.identity call, and fields such as reqCode/content, reqType and isCity
 * carry state from each request to the presenter callback that updates the views.
 */
package cn.selletec.zhaodazhuang.activity.userInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.common.EnterpriseChangeDataActivity;
import cn.selletec.zhaodazhuang.commom.GlideEngine;
import cn.selletec.zhaodazhuang.contract.AccountInfoContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.model.CompanyInfoBean;
import cn.selletec.zhaodazhuang.model.IndustryListBean;
import cn.selletec.zhaodazhuang.model.ProviceCityBean;
import cn.selletec.zhaodazhuang.model.RegiestBean;
import cn.selletec.zhaodazhuang.model.UploadBean;
import cn.selletec.zhaodazhuang.pictureSelector.GlideCacheEngine;
import cn.selletec.zhaodazhuang.presenter.AccountInfoPresenter;
import cn.selletec.zhaodazhuang.utils.DialogUts;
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

public class AccountInfoActivity extends BaseActivity<AccountInfoPresenter> implements AccountInfoContract.View {
    /**
     * Screen titles: index 0 is used in enterprise mode and index 1 in personal mode by
     * initTypeView.
     */
    private static final String[] user_type = {"企业信息", "用户信息"};
    @BindView(R.id.topBar)
    TopBar topBar;

    //企业信息
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_tax_number)
    TextView tvTaxNumber;
    @BindView(R.id.tv_province_city)
    TextView tvProvinceCity;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_registeredCapital)
    TextView tv_registeredCapital;
    @BindView(R.id.tv_auth_status)
    TextView tv_auth_status;

    //个人信息
    @BindView(R.id.iv_head_user)
    CircleImageView iv_head_user;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_id_card)
    TextView tv_id_card;
    @BindView(R.id.tv_address_user)
    TextView tv_address_user;
    @BindView(R.id.tv_person_company_name)
    TextView tv_person_company_name;
    @BindView(R.id.tv_pc)
    TextView tv_pc;

    //切换两种视图
    @BindView(R.id.type_enterprise_info)
    View typeEnterpriseInfo;
    @BindView(R.id.type_personal_info)
    View typePersonalInfo;
    /**
     * Defaults to enterprise mode, but initView overwrites it with false whenever extras exist
     * without the key. Started with no extras the screen shows the company panel; started with
     * extras lacking "isEnterprise" it shows the personal panel.
     */
    private volatile boolean isEnterprise = true;
    /**
     * URL from the last upload, sent as the eighth identity argument.
     */
    private String fileUrl;
    /**
     * Set by success(CompanyInfoBean); the company text rows pass its current values as the edit
     * screen's starting content, and identitySuccess updates its address.
     */
    private CompanyInfoBean bean;
    /**
     * Set by infoSuccess; the personal ID and address rows read their starting content from it.
     */
    private RegiestBean userInfo;
    private String cityId;
    /**
     * Key sent to the server for the chosen industry; industryName holds its label and seeds the
     * picker's preselection.
     */
    private String industry;
    private String industryName;
    /**
     * Key and label of the chosen registered capital, handled the same way as industry.
     */
    private String registeredCapital;
    private String registeredCapitalName;
    /**
     * Tells success(List) which picker to build, because the industry and capital lookups report
     * through the same callback.
     */
    private String reqType;
    private String provinceId;
    private String provinceName;
    /**
     * False while the picker shows provinces, true once a province is chosen, so the next
     * province/city result is read as cities.
     */
    private boolean isCity;
    /**
     * reqCode and content keep the last edit result so identitySuccess knows which view and bean
     * field to update.
     */
    private int reqCode;
    private String content;

    @Override
    protected Integer ui() {
        return R.layout.activity_account_info;
    }

    @Override
    protected AccountInfoPresenter initPresenter() {
        return new AccountInfoPresenter();
    }

    /**
     * The mode is read from the extras before initTypeView so the title and the visible panel
     * match it.
     */
    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isEnterprise = extras.getBoolean("isEnterprise", false);
        }
        initTypeView();
        topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(activity);
            }
        });
    }

    /**
     * Loads only the data for the panel on show, so only one of success(CompanyInfoBean) and
     * infoSuccess is triggered.
     */
    @Override
    protected void initData() {
        if (isEnterprise) {
            //如果是企业
            mPresenter.getEnterpriseInfo();
        } else {
            //如果是用户
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void showLoading(String msg) {
        // The message argument is ignored; the dialog always gets an empty string.
        showLoadingDialog(this, "");
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Exactly one of the two panels is visible at a time; the other is GONE so it takes no layout
     * space.
     */
    private void initTypeView() {
        topBar.setTitle(isEnterprise ? user_type[0] : user_type[1]);
        if (isEnterprise) {
            //企业信息
            typeEnterpriseInfo.setVisibility(View.VISIBLE);
            typePersonalInfo.setVisibility(View.GONE);
        } else {
            typeEnterpriseInfo.setVisibility(View.GONE);
            typePersonalInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each text row opens EnterpriseChangeDataActivity with a title, a type code and the current
     * value, using a request code equal to that type number so onActivityResult can map the answer
     * back to the field.
     */
    @OnClick({R.id.rl_company_logo, R.id.rl_company_name, R.id.rl_company_invoice, R.id.rl_company_address, R.id.rl_company_industry, R.id.rl_company_capital,
            R.id.rl_personal_avatar, R.id.rl_personal_address, R.id.rl_personal_id_number, R.id.rl_personal_province,
            R.id.rl_personal_bind_company, R.id.rl_company_province_city})
    void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.rl_company_logo:       //企业头像
                // CHOOSE_REQUEST sends the cropped image to its case in onActivityResult.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .previewImage(true)
                        .enableCrop(true)// 是否裁剪
                        .withAspectRatio(1, 1)// 裁剪比例
                        .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())// 设置缓存引擎
                        .cutOutQuality(60)// 裁剪输出质量
                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                        .compress(true)//是否压缩
                        .freeStyleCropEnabled(true)// 裁剪框是否可以拖拽
                        .circleDimmedLayer(true)// 裁剪是否圆形
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)// 单选
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.rl_company_name:       // 厂商名称
                bundle.putString("title", "企业名称");
                bundle.putString("type", "1");
                bundle.putString("content", bean.companyName);
                ActivityUtils.startActivityForResult(bundle, activity, EnterpriseChangeDataActivity.class, 1);
                break;
            case R.id.rl_company_invoice:    //厂商税号
                bundle.putString("title", "税号");
                bundle.putString("type", "2");
                bundle.putString("content", bean.taxNumber);
                ActivityUtils.startActivityForResult(bundle, activity, EnterpriseChangeDataActivity.class, 2);
                break;
            case R.id.rl_company_province_city:   //企业省市
                // Resets to the province stage so a province picked earlier doesn't make the next
                // list be treated as cities.
                isCity = false;
                showLoading("上传中");
                mPresenter.getProvinceCity("", "1");
                break;
            case R.id.rl_company_address:    //厂商地址
                bundle.putString("title", "公司地址");
                bundle.putString("type", "3");
                bundle.putString("content", bean.address);
                ActivityUtils.startActivityForResult(bundle, activity, EnterpriseChangeDataActivity.class, 3);
                break;
            case R.id.rl_company_industry:  //所属行业
                // reqType is set before the request so the shared success(List) callback can pick
                // the right picker.
                reqType = "industry";
                mPresenter.industryList("industry");
                break;
            case R.id.rl_company_capital: //注册资本
                reqType = "registered_capital";
                mPresenter.industryList("registered_capital");
                break;

            // Same picker settings and request code as the company logo; uploadSuccess uses
            // isEnterprise to decide which avatar view and which type code apply.
            case R.id.rl_personal_avatar:     //个人头像
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .previewImage(true)
                        .enableCrop(true)// 是否裁剪
                        .withAspectRatio(1, 1)// 裁剪比例
                        .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())// 设置缓存引擎
                        .cutOutQuality(60)// 裁剪输出质量
                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                        .compress(true)//是否压缩
                        .freeStyleCropEnabled(true)// 裁剪框是否可以拖拽
                        .circleDimmedLayer(true)// 裁剪是否圆形
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)// 单选
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.rl_personal_id_number:    //身份证号码
                bundle.putString("title", "身份证号码");
                bundle.putString("type", "4");
                bundle.putString("content", userInfo.identityID);
                ActivityUtils.startActivityForResult(bundle, activity, EnterpriseChangeDataActivity.class, 4);
                break;

            case R.id.rl_personal_address:  //个人地址
                bundle.putString("title", "个人地址");
                bundle.putString("type", "5");
                bundle.putString("content", userInfo.address);
                ActivityUtils.startActivityForResult(bundle, activity, EnterpriseChangeDataActivity.class, 5);
                break;
            case R.id.rl_personal_province:
                isCity = false;
                showLoading("上传中");
                mPresenter.getProvinceCity("", "1");
                break;
            // Opens a new instance of this activity in enterprise mode on top of the current one.
            case R.id.rl_personal_bind_company: //绑定企业
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("isEnterprise", true);
                ActivityUtils.startActivity(bundle1, activity, AccountInfoActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits or picks are ignored.
        if (RESULT_OK == resultCode) {
            reqCode = requestCode;
            content = data.getStringExtra("content");
            // Codes 1 to 5 match the request codes used in onClick; CHOOSE_REQUEST is the selector
            // used by both avatar rows. Each edit fills one positional argument and leaves the
            // rest empty. The eleventh argument is "1" for enterprise fields and "2" for personal
            // fields, the same rule uploadSuccess applies with isEnterprise.
            switch (requestCode) {
                case 1:
                    mPresenter.identity(content, "", "", "", "", "", "", "", "", "", "1", "0");
                    break;
                case 2:
                    mPresenter.identity("", content, "", "", "", "", "", "", "", "", "1", "0");
                    break;
                case 3:
                    mPresenter.identity("", "", "", "", content, "", "", "", "", "", "1", "0");
                    break;
                case 4:
                    // Personal ID goes in the second slot, the same slot the tax number uses in
                    // case 2; only the type argument ("2" instead of "1") differs.
                    mPresenter.identity("", content, "", "", "", "", "", "", "", "", "2", "0");
                    break;
                case 5:
                    // The address is shown before the server answers, and set again in
                    // identitySuccess.
                    tv_address_user.setText(content);
                    mPresenter.identity("", "", "", "", content, "", "", "", "", "", "2", "0");
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    // Single selection allows only one image, so only the first entry is read. An
                    // empty compressed path skips the upload.
                    String path = localMedias.get(0).getCompressPath();
                    if (!TextUtils.isEmpty(path)) {
                        showLoading("上传中");
                        mPresenter.fileUpload(FileUtils.getFileByPath(path));
                    }
                    break;
            }
        }
    }

    /**
     * Serves both the industry and the capital lookups. The label list is built in the same order
     * as beanList, so the index the picker returns points at the same entry in both; picking
     * option 2 stores beanList.get(2).key as the key and its value as the label.
     */
    @Override
    public void success(List<IndustryListBean> beanList) {
        List<String> list = new ArrayList<>();
        for (IndustryListBean bean : beanList) {
            list.add(bean.value);
        }
        switch (reqType) {
            case "industry":
                // The stored label is passed as the picker's initial selection.
                DialogUts.getInstance().DialogPickerViewSelect(industryName, activity, list, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        industry = beanList.get(options1).key;
                        industryName = beanList.get(options1).value;
                        tvIndustry.setText(list.get(options1));
                        // The industry key goes in the ninth identity slot.
                        mPresenter.identity("", "", "", "", "", "", "", "", industry, "", "1", "0");
                    }
                });
                break;
            case "registered_capital":
                DialogUts.getInstance().DialogPickerViewSelect(registeredCapitalName, activity, list, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        registeredCapital = beanList.get(options1).key;
                        registeredCapitalName = beanList.get(options1).value;
                        tv_registeredCapital.setText(list.get(options1));
                        // The capital key goes in the tenth identity slot.
                        mPresenter.identity("", "", "", "", "", "", "", "", "", registeredCapital, "1", "0");
                    }
                });
                break;
        }
    }

    /**
     * Fills the company panel. Province and city are joined with no separator, and an empty
     * province shows nothing even if a city is present.
     */
    @Override
    public void success(CompanyInfoBean data) {
        if (!TextUtils.isEmpty(data.logoUrl)) {
            Picasso.get().load(data.logoUrl).placeholder((R.mipmap.icon_mo_2)).into(ivHead);
        }
        this.bean = data;
        tv_company_name.setText(data.companyName);
        tvTaxNumber.setText(data.taxNumber);
        if (TextUtils.isEmpty(data.province)) {
            tvProvinceCity.setText("");
        } else {
            tvProvinceCity.setText(data.province + data.city);
        }
        tvAddress.setText(data.address);
        tvIndustry.setText(data.industry);

        // These labels seed the preselection of the industry and capital pickers.
        industryName = data.industry;
        registeredCapitalName = data.registeredCapital;
        tv_registeredCapital.setText(data.registeredCapital);

        // The status text is fixed and doesn't depend on any field of data.
        tv_auth_status.setText("已认证");
    }

    /**
     * Fills the personal panel, and keeps the bean for later edits.
     */
    @Override
    public void infoSuccess(RegiestBean data) {
        this.userInfo = data;
        if (!TextUtils.isEmpty(data.photoUrl)) {
            Picasso.get().load(data.photoUrl).placeholder((R.mipmap.icon_mo_2)).into(iv_head_user);
        }
        if (TextUtils.isEmpty(data.province)) {
            tv_pc.setText("");
        } else {
            tv_pc.setText(data.province + data.city);
        }
        tv_phone.setText(data.phone);
        tv_id_card.setText(data.identityID);
        tv_address_user.setText(data.address);
        tv_person_company_name.setText(data.companyName);
        tv_name.setText(data.userName);
    }

    /**
     * Relies on reqCode and content from the last onActivityResult; picker and avatar edits also
     * end here and reuse whatever reqCode was left. Cases 1 and 2 leave the views as they are, and
     * the server message is shown as a toast in every case.
     */
    @Override
    public void identitySuccess(String res) {
        switch (reqCode) {
            case 1:
            case 2:
                break;
            case 3:
                bean.address = content;
                tvAddress.setText(content);
                break;
            case 4:
                tv_id_card.setText(content);
                break;

            case 5:
                userInfo.address = content;
                tv_address_user.setText(content);
                break;
        }
        ToastUtils.showShort(res);
    }

    /**
     * Shows the uploaded image, then saves its URL in the eighth identity slot as "1" (company) or
     * "2" (personal) according to isEnterprise.
     */
    @Override
    public void uploadSuccess(UploadBean uploadBean) {
        fileUrl = uploadBean.fileUrl;
        if (isEnterprise) {
            Picasso.get().load(fileUrl).placeholder(R.mipmap.icon_mo_2).into(ivHead);
        } else {
            Picasso.get().load(fileUrl).placeholder(R.mipmap.icon_mo_2).into(iv_head_user);
        }
        mPresenter.identity("", "", "", "", "", "", "", fileUrl, "", "", isEnterprise ? "1" : "2", "0");
    }

    /**
     * Code "414" sends the user to CertificationActivity with actType 1 and closes this screen;
     * any other code only shows the message.
     */
    @Override
    public void fail(String msg, String code) {
        if (code.equals("414")) {
            Bundle bundle = new Bundle();
            bundle.putInt("actType", 1);
            ActivityUtils.startActivity(bundle, activity, CertificationActivity.class);
            finish();
        } else {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * Runs in two stages. The first request (parent "", level "1") lists provinces; picking one
     * stores its name and id, sets isCity and asks for level "2" under that province id. The next
     * result lists cities, and picking one sends the province id and city id in the third and
     * fourth identity slots. For example, a province and then a city produce two pickers and one
     * identity call.
     */
    @Override
    public void getProvinceCityRes(List<ProviceCityBean> proviceCityList) {
        hideLoading();
        List<String> provincList = new ArrayList<>();
        for (ProviceCityBean bean : proviceCityList) {
            provincList.add(bean.pName);
        }
        DialogUts.getInstance().DialogPickerViewSelect("", activity, provincList, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The enterprise and personal branches differ only in the TextView they write to.
                if(isEnterprise){
                    // isCity stays true after a city is saved; only the onClick rows reset it for
                    // the next round.
                    if (isCity) {
                        cityId = proviceCityList.get(options1).pid;
                        tvProvinceCity.setText(provinceName + provincList.get(options1));
                        mPresenter.identity("", "", provinceId, cityId, "", "", "", "", "", "", isEnterprise ? "1" : "2", "0");
                    } else {
                        provinceName = provincList.get(options1);
                        isCity = true;
                        // The province id is stored right after the request is sent; this is still
                        // before the city result, because that result arrives through the later
                        // getProvinceCityRes callback.
                        mPresenter.getProvinceCity(proviceCityList.get(options1).pid, "2");
                        provinceId = proviceCityList.get(options1).pid;
                        tvProvinceCity.setText(provinceName);
                    }
                }else {
                    if (isCity) {
                        cityId = proviceCityList.get(options1).pid;
                        tv_pc.setText(provinceName + provincList.get(options1));
                        mPresenter.identity("", "", provinceId, cityId, "", "", "", "", "", "", isEnterprise ? "1" : "2", "0");
                    } else {
                        provinceName = provincList.get(options1);
                        mPresenter.getProvinceCity(proviceCityList.get(options1).pid, "2");
                        isCity = true;
                        provinceId = proviceCityList.get(options1).pid;
                        tv_pc.setText(provinceName);
                    }
                }
            }
        });
    }

    /**
     * Toast requests from the presenter are ignored on this screen.
     */
    @Override
    public void showToast(String msg) {

    }
}
