/*
 * Screen for starting, editing or viewing a service request tied to a purchased goods item, with a
 * form whose visible section depends on a service type code. Launch extras fill the fields, then
 * presenter calls (goods types, service types, existing service info, door types, file upload)
 * report back through the View callbacks here, which fill pickers and defaults; goodTypeSuccess
 * chains into getServiceType, so choosing goods reloads the service types. The type code ("6",
 * "3"/"5", "8" or anything else) selects which of four sections is shown, which inputs submit
 * reads and which it validates. Submit calls editService when a serviceId was passed and
 * addService otherwise, after a used-versus-balance quota check; the success callbacks close the
 * screen. Attachments upload as soon as they are picked, and only the returned URL and name go
 * into the request.
 */
package cn.selletec.zhaodazhuang.activity.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.common.FileReadActivity;
import cn.selletec.zhaodazhuang.activity.common.file.FileSelectActivity;
import cn.selletec.zhaodazhuang.adapter.ServiceCollectFileAdapter;
import cn.selletec.zhaodazhuang.commom.FileDownLoadObserver;
import cn.selletec.zhaodazhuang.contract.ServiceMyNeedContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.model.GoodTypeBean;
import cn.selletec.zhaodazhuang.model.IndustryListBean;
import cn.selletec.zhaodazhuang.model.ServiceAndGoodTypeBean;
import cn.selletec.zhaodazhuang.model.ServiceBean;
import cn.selletec.zhaodazhuang.model.ServiceNeedBean;
import cn.selletec.zhaodazhuang.model.UploadBean;
import cn.selletec.zhaodazhuang.presenter.ServiceMyNeedPresenter;
import cn.selletec.zhaodazhuang.utils.BasisTimesUtils;
import cn.selletec.zhaodazhuang.utils.DialogUts;
import cn.selletec.zhaodazhuang.utils.DownloadUtils;
import cn.selletec.zhaodazhuang.utils.DownloadFolderUtils;
import cn.selletec.zhaodazhuang.utils.FIleUtils;
import cn.selletec.zhaodazhuang.utils.MyUtils;
import cn.selletec.zhaodazhuang.utils.SPUtil;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.business.session.module.Container;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述:我的需求
 */

public class ServiceMyNeedActivity extends BaseActivity<ServiceMyNeedPresenter> implements ServiceMyNeedContract.View {

    /**
     * Request code for FileSelectActivity; onActivityResult matches it to read the picked file
     * path and upload it.
     */
    public static final int GET_LOCAL_FILE = 3;

    /**
     * Labels indexed by select_service: index 0 shows the book section, any other valid index
     * shows the on-site section.
     */
    private final static String[] serviceTypes = {"律师函", "上门服务"};
    private final static String[] onSiteTypes = {"案源上门", "案源上门2", "案源上门3", "案源上门4", "案源上门5", "案源上门6"};
    private final static String[] productTypes = {"企业法律顾问", "企业法律顾问1", "企业法律顾问2", "企业法律顾问3"};


    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.iv_add_file)
    ImageView iv_add_file;
    @BindView(R.id.tv_product_type)
    TextView tvProductType;

    // 律师函
    @BindView(R.id.book_view)
    View bookView;
    @BindView(R.id.contract_view)
    View contractView;
    @BindView(R.id.feedback_view)
    View feedbackView;
    @BindView(R.id.et_book_aim)
    EditText et_book_aim;

    @BindView(R.id.et_book_disputes)
    EditText et_book_disputes;
    @BindView(R.id.et_book_consignee)
    EditText et_book_consignee;
    @BindView(R.id.et_book_phone)
    EditText et_book_phone;
    @BindView(R.id.et_book_address)
    EditText et_book_address;
    @BindView(R.id.et_enterprise_name)
    EditText et_enterprise_name;
    @BindView(R.id.ck_private_service)
    CheckBox ck_private_service;
    @BindView(R.id.tv_file_name)
    TextView tv_file_name;
    @BindView(R.id.tv_file_name_face)
    TextView tv_file_name_face;
    @BindView(R.id.ll_private)
    LinearLayout ll_private;
    //律师函 发票
    @BindView(R.id.edt_invoice_name)
    EditText edt_invoice_name;
    @BindView(R.id.edt_invoice_number)
    EditText edt_invoice_content;

    // 上门服务
    @BindView(R.id.onsite_view)
    View onsiteView;
    @BindView(R.id.tv_onsite_type)
    TextView tvOnsiteType;
    @BindView(R.id.tv_onsite_time)
    TextView tvOnsiteTime;
    @BindView(R.id.et_onsite_consignee)
    EditText et_onsite_consignee;
    @BindView(R.id.et_onsite_phone)
    EditText et_onsite_phone;
    @BindView(R.id.et_onsite_address)
    EditText et_onsite_address;

    private String doorName;

    //意见反馈
    @BindView(R.id.edit_suggestion)
    EditText edit_suggestion;
    @BindView(R.id.rl_good)
    RelativeLayout rl_good;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_word_size)
    TextView tv_word_size;
    @BindView(R.id.rl_tips)
    RelativeLayout rl_tips;


    private String goodsId = "";
    private String ordersId = "";
    private String sendMsg = "";
    /**
     * Kept after initData so serviceTypeSuccess can tell a launch with extras (type already given)
     * from one without (pick the first type as default).
     */
    private Bundle bundle;
    private List<ServiceAndGoodTypeBean> serviceAndGoodTypeBeanList;

    private GoodTypeBean goodTypeBean;
    /**
     * Static and volatile, so it is shared by every instance of this screen; when non-null,
     * initView preselects the matching entry of serviceTypes.
     */
    private volatile static Integer first_type = null;
    private List<String> serviceTypeList;

    private List<String> goodTypeList;
    private String sessionId = "";
    /**
     * Set by start() before launching and cleared at destroy; static, so the most recent call
     * applies to every instance.
     */
    private static Container container;
    private String serviceId = "";
    private String serviceTypeName = "";
    private String goodTypeName = "";
    private String serviceTime;
    private String contracts;
    private String contractsPhone;
    private File file;
    private String pathLocal;
    private ServiceCollectFileAdapter collectFileAdapter;
    private final RecyclerView.LayoutManager glm = new GridLayoutManager(activity, 3);
    private int balance;
    private int used;
    /**
     * Quota entry for the chosen service type, set from the picker or by name match in
     * serviceTypeSuccess; submit checks its used against balance first.
     */
    private ServiceAndGoodTypeBean serviceGoodTypeBean;
    private String identityId = "";
    /**
     * True once an existing serviceId was passed in; it lets submit skip the quota check entirely.
     */
    private boolean isCan;
    /**
     * Default code "4" survives only when the activity starts without extras, because initData
     * overwrites it with the bundle value (or "") whenever a bundle exists; "4" falls into the
     * default book branch of showTypeVIew.
     */
    private String serviceType = "4";
    private String fileUrl;
    private String fileName;
    private String address;
    private String company;
    /**
     * Comes from loaded service info; it lets submit pass the goods check even when goodsId is
     * empty.
     */
    private String childId;
    /**
     * Sent as "1" when the private-service box is checked and "0" otherwise.
     */
    private String isScrect;
    /**
     * Key of the chosen door type from the industry list, not its display text; the on-site branch
     * of submit requires it.
     */
    private String doorType;

    /**
     * Stores the container in the static field before starting, so it must be called instead of a
     * plain startActivity for the container to be set.
     */
    public static void start(Bundle bundle, Container container1) {
        container = container1;
        ActivityUtils.startActivity(bundle, ServiceMyNeedActivity.class);
    }

    @Override
    protected Integer ui() {
        return R.layout.activity_service_my_need;
    }

    @Override
    protected ServiceMyNeedPresenter initPresenter() {
        return new ServiceMyNeedPresenter();

    }

    @Override
    protected void initView() {

        topBar.setTitle("发起服务");
        topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(activity);
            }
        });

        // Shows the private-service option only for stored identity "1"; initData sets it again
        // from the bundle's identityId when that value is present.
        if ("1".equals(SPUtil.getInstance().getString("identity"))) {
            ll_private.setVisibility(View.VISIBLE);
        } else {
            ll_private.setVisibility(View.GONE);
        }


        if (first_type != null) {
            select_service(first_type);
        }


    }

    @Override
    protected void initData() {


        // With no extras, only getGoodType runs; with extras, each non-empty value below triggers
        // its own setup, and several may apply together.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            goodsId = bundle.getString("goodsId", "");
            // getString with default "" means a bundle without this key clears the "4" default, so
            // the type check on submit will then block until a type is picked.
            serviceType = bundle.getString("serviceType", "");
            goodTypeName = bundle.getString("goodTypeName", "");
            serviceTypeName = bundle.getString("serviceTypeName", "");
            serviceId = bundle.getString("serviceId", "");
            sessionId = bundle.getString("sessionId", "");
            ordersId = bundle.getString("ordersId", "");
            sendMsg = bundle.getString("sendMsg", "");
            identityId = bundle.getString("identityId", "");
            balance = bundle.getInt("balance");
            used = bundle.getInt("used");
            if (!TextUtils.isEmpty(identityId)) {
                if ("1".equals(identityId)) {
                    ll_private.setVisibility(View.VISIBLE);
                } else {
                    ll_private.setVisibility(View.GONE);
                }
            }
            if (!TextUtils.isEmpty(serviceType)) {
                String inventory = "";
                // The used/balance counter is appended only when balance is below 500; for example
                // used 3 and balance 10 formats both into the inventory string after the type
                // name.
                if (balance < 500) {
                    inventory = String.format(getString(R.string.inventory), "" + used, "" + balance);
                }
                tvServiceType.setText(serviceTypeName + inventory);
                // Goods were fixed by the launcher, so the product picker is locked.
                tvProductType.setClickable(false);
                tvProductType.setText(goodTypeName);
                showTypeVIew();
            }
            // An existing serviceId switches the screen to edit or view mode: both pickers are
            // locked, the goods row is hidden and the stored request is loaded into the form.
            if (!TextUtils.isEmpty(serviceId)) {
                isCan = true;
                tvServiceType.setClickable(false);
                tvProductType.setClickable(false);
                rl_good.setVisibility(View.GONE);
                mPresenter.getServiceInfo(serviceId);

            }
            if (!TextUtils.isEmpty(goodsId)) {
                mPresenter.getServiceType(goodsId, ordersId);
            }
        } else {
            mPresenter.getGoodType(goodsId, serviceType);
        }

        // Applies the filter that refuses pattern-matched characters to the feedback field only.
        edit_suggestion.setFilters(new InputFilter[]{inputFilter});
        //监听输入字数
        edit_suggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the live count against a 200 limit, for example five characters show
                // "5/200"; the limit itself is not enforced here.
                tv_word_size.setText(s.length() + "" + "/200");

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the adapter's static file list so picks from this screen do not carry into the
        // next one.
        ServiceCollectFileAdapter.fileArrs.clear();
        container = null;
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result is ignored before requestCode is checked.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        // 选择照片回调
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:

                // Only the first selected item is used, and its compressed path, not its original,
                // is added and uploaded; nothing happens when the adapter has not been created or
                // the path is empty.
                List<LocalMedia> selectListFiles = PictureSelector.obtainMultipleResult(data);
                String path = selectListFiles.get(0).getCompressPath();
                if (collectFileAdapter != null&&!TextUtils.isEmpty(path)) {
                    collectFileAdapter.addImage(path);
                    mPresenter.fileUpload(FileUtils.getFileByPath(path));
                }
                break;
            case GET_LOCAL_FILE:
                // The chosen path is kept in pathLocal so a later tap on the file name opens the
                // local copy instead of downloading it.
                pathLocal = data.getStringExtra("EXTRA_DATA_PATH");
                file = new File(pathLocal);
                // The loading dialog opened here is closed by uploadSuccess or fail.
                showLoading("上传中");
                mPresenter.fileUpload(file);
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.iv_add_file, R.id.btn_submit, R.id.tv_onsite_type, R.id.tv_onsite_time, R.id.tv_product_type, R.id.tv_service_type, R.id.tv_file_name_face, R.id.tv_file_name, R.id.iv_add_file_face})
    void onClick(View view) {

        // When MyUtils.throttleFirst() returns false, the click is dropped before any view is
        // handled.
        if (!MyUtils.throttleFirst()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_submit:
                // Book-section inputs are read first as defaults; the type switch below replaces
                // them for types "3", "5", "6" and "8".
                String aim_name = et_book_aim.getText().toString().trim();
                String disputes_name = et_book_disputes.getText().toString().trim();
                contracts = et_book_consignee.getText().toString().trim();
                contractsPhone = et_book_phone.getText().toString().trim();
                address = et_book_address.getText().toString().trim();
                company = et_enterprise_name.getText().toString().trim();
                isScrect = ck_private_service.isChecked() ? "1" : "0";
                // Either a goodsId (new request) or a childId (from loaded service info) must be
                // present.
                if (TextUtils.isEmpty(goodsId) && TextUtils.isEmpty(childId)) {
                    ToastUtils.showShort("商品类型不能为空");
                    return;
                }
                if (TextUtils.isEmpty(serviceType)) {
                    ToastUtils.showShort("服务类型不能为空");
                    return;
                }
                switch (serviceType) {
                    // Types "3" and "5" take title and content from the invoice section instead of
                    // the book fields; no required-field checks are made for them.
                    case "3":
                    case "5":
                        aim_name = edt_invoice_name.getText().toString().trim();
                        disputes_name = edt_invoice_content.getText().toString().trim();
                        break;
                    // 上门服务
                    case "6":
                        contracts = et_onsite_consignee.getText().toString().trim();
                        contractsPhone = et_onsite_phone.getText().toString().trim();
                        address = et_onsite_address.getText().toString().trim();
                        if (TextUtils.isEmpty(doorType)) {
                            ToastUtils.showShort("请选择上门类型");
                            return;
                        }
                        if (TextUtils.isEmpty(serviceTime)) {
                            ToastUtils.showShort("请选择上门时间");
                            return;
                        }

                        if (TextUtils.isEmpty(contracts)) {
                            ToastUtils.showShort("请输入联系人姓名");
                            return;
                        }
                        if (TextUtils.isEmpty(contractsPhone)) {
                            ToastUtils.showShort("联系电话不能为空");
                            return;
                        }
                        if (!isPhoneNumberValid(contractsPhone)) {
                            showToast("请正确输入合法手机号或者座机号");
                            return;
                        }

                        if (TextUtils.isEmpty(address)) {
                            ToastUtils.showShort("请输入上门详细地址");
                            return;
                        }
                        break;
                    case "8":
                        // For feedback the suggestion text is sent as the content argument.
                        disputes_name = edit_suggestion.getText().toString().trim();
                        if (TextUtils.isEmpty(disputes_name)) {
                            ToastUtils.showShort("意见不能为空");
                            return;
                        }
                        break;
                    // The book type and any other code are submitted without required-field
                    // checks.
                    default:
                        break;
                }
                // Because && binds tighter than ||, isCan alone is enough; otherwise the selected
                // type must have used < balance, and if not, the launch counts are tried, so with
                // no type selected and bundle used 0, balance 0 the quota toast appears.
                if (serviceGoodTypeBean != null && serviceGoodTypeBean.used < serviceGoodTypeBean.balance || isCan) {
                    request(aim_name, disputes_name);
                } else {
                    if (used < balance) {
                        request(aim_name, disputes_name);
                    } else {
                        ToastUtils.showShort(R.string.service_number_over);
                    }
                }
                break;
            case R.id.iv_add_file_face:
            case R.id.iv_add_file:
                FileSelectActivity.startActivityForResult(this, GET_LOCAL_FILE);
                break;
            case R.id.tv_onsite_type:
                // The door type list is fetched on every tap; the picker opens in success(List)
                // when it arrives.
                mPresenter.industryList("door_type");
                break;
            case R.id.tv_onsite_time:
                KeyboardUtils.hideSoftInput(this);
                DialogUts.getInstance().DialogPickerTimeSelect(activity, null, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        // The picked time is rejected only if one minute after it is still in the
                        // past: with now at 10:00:30, picking 10:00 passes (10:01 is later) while
                        // 9:59 fails (10:00 is earlier).
                        if (new Date(date.getTime() + TimeConstants.MIN).before(TimeUtils.getNowDate())) {
                            ToastUtils.showShort("不能使用过去时间");
                        } else {
                            // Stored as "yyyy-MM-dd HH:mm" text and sent as is with the request.
                            serviceTime = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm");
                            tvOnsiteTime.setText(serviceTime);
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });


                break;
            case R.id.tv_product_type:
                // With no goods list loaded yet, the tap refetches instead of opening the picker.
                if (goodTypeList != null && goodTypeList.size() > 0) {
                    DialogUts.getInstance().DialogPickerViewSelect(goodTypeName, activity, goodTypeList, (options1, option2, options3, v) -> {

                        //返回的分别是三个级别的选中位置
                        tvProductType.setText(goodTypeList.get(options1));
                        goodTypeName = goodTypeList.get(options1);

                        // Picker positions line up with goodsList because goodTypeList was filled
                        // from it in the same order.
                        GoodTypeBean.DataBean dataBean = goodTypeBean.goodsList.get(options1);
                        goodsId = dataBean.goodsId;
                        ordersId = dataBean.ordersId;
                        mPresenter.getServiceType(dataBean.goodsId, ordersId);

                    });
                } else {
                    mPresenter.getGoodType(goodsId, serviceType);
                }
                break;
            case R.id.tv_service_type:
                // Service type cannot be changed for an existing request.
                if (!TextUtils.isEmpty(serviceId)) {
                    return;
                }

                if (serviceTypeList != null && serviceTypeList.size() > 0) {

                    DialogUts.getInstance().DialogPickerViewSelect(serviceTypeName, activity, serviceTypeList, (options1, option2, options3, v) -> {

                        // The picker index maps straight into serviceAndGoodTypeBeanList, since
                        // serviceTypeList was built from it in the same order.
                        ServiceAndGoodTypeBean goodTypeBean = serviceAndGoodTypeBeanList.get(options1);
                        String inventory = "";
                        if (goodTypeBean.balance < 500) {
                            inventory = String.format(getString(R.string.inventory), "" + goodTypeBean.used, "" + goodTypeBean.balance);
                        }
                        //返回的分别是三个级别的选中位置

                        tvServiceType.setText(serviceTypeList.get(options1) + inventory);
                        serviceType = goodTypeBean.type;
                        serviceTypeName = goodTypeBean.typeName;
                        serviceGoodTypeBean = serviceAndGoodTypeBeanList.get(options1);
                        showTypeVIew();
                    });
                } else {

                    // Service types can only be fetched for known goods.
                    if (TextUtils.isEmpty(goodsId)) {
                        ToastUtils.showShort("请先选择商品类型");
                        return;
                    }
                    mPresenter.getServiceType(goodsId, ordersId);

                }
                break;
            case R.id.tv_file_name_face:
            case R.id.tv_file_name:
                // A locally picked file opens directly; otherwise the uploaded or stored fileUrl
                // is used, reusing an earlier download in the fixed folder when one exists, else
                // downloading first and then opening.
                if (!TextUtils.isEmpty(pathLocal)) {
                    FileReadActivity.start(this, pathLocal);
                } else {
                    if (!TextUtils.isEmpty(fileUrl)) {
                        String filePath = "/storage/emulated/0/ZDZ/download/" + fileName;
                        if (DownloadFolderUtils.isHaveDownload(fileName)) {
                            FileReadActivity.start(this, filePath);
                            return;
                        }
                        DownloadFolderUtils.download(this, fileUrl, fileName, new DownloadFolderUtils.FileDownLoadListener() {
                            @Override
                            public void onDownLoadSuccess(File file) {
                                FileReadActivity.start(ServiceMyNeedActivity.this, file.getPath());
                            }
                        });

                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * A non-empty serviceId means edit, otherwise add; the two presenter calls take their
     * arguments in different orders, so a new field must be placed correctly in each.
     */
    private void request(String aim_name, String disputes_name) {

        if (!TextUtils.isEmpty(serviceId)) {
            mPresenter.editService(serviceType, serviceId, aim_name, disputes_name, contracts, contractsPhone,
                    company, address, doorType, serviceTime, fileUrl, fileName,isScrect
            );
        } else {
            mPresenter.addService(ordersId, goodsId, serviceType, aim_name, disputes_name, contracts, contractsPhone, address, company, fileUrl, fileName, isScrect,
                    doorType, serviceTime);
        }
    }


    InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // When the inserted text matches the pattern, a toast is shown and the empty string
            // replaces the insertion; returning null keeps the input as typed.
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            Matcher matcher = emoji.matcher(source);
            if (matcher.find()) {
                ToastUtils.showShort("不支持输入表情");
                return "";
            }
            return null;
        }
    };


    /**
     * Accepts an 11-digit mobile number starting 13, 14, 15, 17, 18 or 19, or a landline "0" plus
     * area digits, a dash and 7 or 8 digits, with an optional dash and 1 to 4 digit extension; for
     * example "13912345678", "010-12345678" and "0755-1234567-12" all match.
     */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        boolean isValid = false;
        // Each alternative is anchored with ^ and $, and matches() below also requires the whole
        // string to fit.
        String expression = "((^(13|15|18|14|17|19)[0-9]{9}$)|(^0[12]{1}\\d{1}-\\d{8}$)|(^0[3-9]{1}\\d{2}-\\d{7,8}$)|(^0[12]{1}\\d{1}-\\d{8}-(\\d{1,4})$)|(^0[3-9]{1}\\d{2}-\\d{7,8}-(\\d{1,4})$))";
        CharSequence inputStr = phoneNumber;
        /*创建Pattern*/
        Pattern pattern = Pattern.compile(expression);
        /*将Pattern 以参数传入Matcher作Regular expression*/
        Matcher matcher = pattern.matcher(inputStr);
        /*Matcher的matches方法用来检查整个序列是否与该模式匹配*/
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }


    /**
     * Exactly one of the four sections is left visible: "6" on-site, "3" or "5" contract, "8"
     * feedback, anything else book.
     */
    private void showTypeVIew() {
        if ("6".equals(serviceType)) {
            bookView.setVisibility(View.GONE);
            onsiteView.setVisibility(View.VISIBLE);
            contractView.setVisibility(View.GONE);
            feedbackView.setVisibility(View.GONE);
        } else if ("5".equals(serviceType) || "3".equals(serviceType)) {
            bookView.setVisibility(View.GONE);
            onsiteView.setVisibility(View.GONE);
            feedbackView.setVisibility(View.GONE);
            contractView.setVisibility(View.VISIBLE);
        } else if ("8".equals(serviceType)) {
            bookView.setVisibility(View.GONE);
            onsiteView.setVisibility(View.GONE);
            feedbackView.setVisibility(View.VISIBLE);
            contractView.setVisibility(View.GONE);
        } else {
            bookView.setVisibility(View.VISIBLE);
            onsiteView.setVisibility(View.GONE);
            feedbackView.setVisibility(View.GONE);
            contractView.setVisibility(View.GONE);
        }
    }


    /**
     * Out-of-range indexes are ignored; this only switches the book and on-site sections and
     * leaves the other two as they were.
     */
    private void select_service(int index) {
        if (index >= 0 && index < serviceTypes.length) {
            String type = serviceTypes[index];
            tvServiceType.setText(type);
            if (type.equals(serviceTypes[0])) {
                bookView.setVisibility(View.VISIBLE);
                onsiteView.setVisibility(View.GONE);
            } else {
                bookView.setVisibility(View.GONE);
                onsiteView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void goodTypeSuccess(GoodTypeBean beans) {
        // The list is rebuilt on every response, so an empty or null goodsList leaves it empty and
        // the next product tap refetches.
        goodTypeList = new ArrayList<>();
        this.goodTypeBean = beans;
        if (beans.goodsList != null && beans.goodsList.size() > 0) {
            // The first goods item becomes the default selection and its service types are
            // requested at once.
            goodTypeName = beans.goodsList.get(0).goodsName;
            tvProductType.setText(goodTypeName);
            goodsId = beans.goodsList.get(0).goodsId;
            ordersId = beans.goodsList.get(0).ordersId;
            if (!TextUtils.isEmpty(goodsId)) {
                mPresenter.getServiceType(goodsId, ordersId);
            }

            for (GoodTypeBean.DataBean bean : beans.goodsList) {
                goodTypeList.add(bean.goodsName);
            }
        }
    }

    @Override
    public void serviceTypeSuccess(List<ServiceAndGoodTypeBean> beans) {
        // A null or empty list leaves serviceTypeList empty, so the next service type tap
        // refetches.
        serviceTypeList = new ArrayList<>();
        this.serviceAndGoodTypeBeanList = beans;
        if (beans != null && beans.size() > 0) {
            // Only without launch extras is the first type taken as default; with extras the
            // launcher's type stays.
            if (bundle == null) {
                serviceTypeName = beans.get(0).typeName;
                serviceType = beans.get(0).type;
                String inventory = "";
                if (beans.get(0).balance < 500) {
                    inventory = String.format(getString(R.string.inventory), "" + beans.get(0).used, "" + beans.get(0).balance);
                }
                tvServiceType.setText(serviceTypeName + inventory);
                showTypeVIew();
            }

            for (ServiceAndGoodTypeBean bean : beans) {
                // Matched by display name; with duplicate names the last match wins.
                if (serviceTypeName.equals(bean.typeName)) {
                    serviceGoodTypeBean = bean;
                }
                serviceTypeList.add(bean.typeName);
            }
        }

    }

    @Override
    public void success(List<IndustryListBean> beans) {
        List<String> doorList = new ArrayList<>();
        for (IndustryListBean bean : beans) {
            doorList.add(bean.value);
        }
        // doorName is passed as the current selection, so the picker reopens on the last choice.
        DialogUts.getInstance().DialogPickerViewSelect(doorName, activity, doorList, (options1, option2, options3, v) -> {

            //返回的分别是三个级别的选中位置
            doorType = beans.get(options1).key;
            doorName = beans.get(options1).value;
            tvOnsiteType.setText(doorList.get(options1));

        });
    }

    @Override
    public void success(String message) {
        // The screen closes before the toast, and the toast still shows.
        finish();
        ToastUtils.showShort(message);
    }

    @Override
    public void success(ServiceBean bean) {
        finish();
        ToastUtils.showShort("发起服务成功");

    }


    @Override
    public void fail(String message, String code) {
        // Closes any loading dialog left open by an upload.
        hideLoading();
        ToastUtils.showShort(message);
    }


    @Override
    public void uploadSuccess(UploadBean bean) {
        hideLoading();
        // These two values are what request later sends; the local file itself is not sent.
        fileUrl = bean.fileUrl;
        fileName = bean.fileName;
        tv_file_name_face.setText(fileName);
        tv_file_name.setText(fileName);
    }

    @Override
    public void serviceInfoSUccess(ServiceNeedBean serviceRequestBean) {
        // Status "0" makes the screen read-only: submit and attach are hidden and the inputs are
        // disabled, while the values below still fill in.
        if ("0".equals(serviceRequestBean.status)) {
            btn_submit.setVisibility(View.GONE);
            iv_add_file.setVisibility(View.GONE);
            rl_tips.setVisibility(View.GONE);
            topBar.setTitle("服务详情");
            tv_tips.setText("您已成功提交工单，无需重复提交");
            tvOnsiteType.setEnabled(false);
            tvOnsiteTime.setEnabled(false);
            tvProductType.setEnabled(false);
            et_book_aim.setEnabled(false);
            edt_invoice_name.setEnabled(false);
            edt_invoice_content.setEnabled(false);
            et_book_disputes.setEnabled(false);
            et_book_consignee.setEnabled(false);
            et_book_phone.setEnabled(false);
            et_book_address.setEnabled(false);
            et_enterprise_name.setEnabled(false);
            ck_private_service.setEnabled(false);
            et_onsite_consignee.setEnabled(false);
            et_onsite_phone.setEnabled(false);
            et_onsite_address.setEnabled(false);
            edit_suggestion.setEnabled(false);
            tv_word_size.setEnabled(false);
        }
        isScrect = serviceRequestBean.isSecret;
        ck_private_service.setChecked("1".equals(isScrect));
        // This local shadows the field but holds the same value assigned on the next line, so the
        // type checks below agree whichever one they read.
        String serviceType = serviceRequestBean.serviceType;
        childId=serviceRequestBean.childId;
        this.serviceType = serviceRequestBean.serviceType;
        doorType = serviceRequestBean.doorType;
        contracts = serviceRequestBean.contacts;
        contractsPhone = serviceRequestBean.contactsPhone;
        address = serviceRequestBean.address;
        company = serviceRequestBean.companyName;
        serviceTypeName = serviceRequestBean.typeName;
        fileUrl = serviceRequestBean.fileUrl;

        // A name is derived only when none is set, taking the text after the last "/":
        // "a/b/report.pdf" gives index 3 and "report.pdf"; a URL with no "/" gives -1 and is used
        // whole.
        if(TextUtils.isEmpty(fileName)&&fileUrl!=null){
            int lastIndex = fileUrl.lastIndexOf("/");
            fileName = fileUrl.substring(lastIndex + 1, fileUrl.length());
        }
        tv_file_name.setText(fileName);
        tv_file_name_face.setText(fileName);
        tvServiceType.setText(serviceRequestBean.typeName);
        et_book_aim.setText(serviceRequestBean.title);
        et_book_disputes.setText(serviceRequestBean.content);
        et_book_consignee.setText(serviceRequestBean.contacts);
        et_book_phone.setText(serviceRequestBean.contactsPhone);
        et_book_address.setText(serviceRequestBean.address);
        et_enterprise_name.setText(serviceRequestBean.receiveCompany);
        ck_private_service.setChecked("1".equals(serviceRequestBean.isSecret));

        if ("6".equals(serviceType)) {
            // The stored time must be a numeric string, since it is parsed as a long before
            // formatting.
            serviceTime = BasisTimesUtils.getStringTime(Long.parseLong(serviceRequestBean.serviceTime));
            tvOnsiteTime.setText(BasisTimesUtils.getStringTime(Long.parseLong(serviceRequestBean.serviceTime)));
            // Door type "1" is shown as one fixed label and any other value as the other; the door
            // type list is not consulted here.
            doorName = "1".equals(serviceRequestBean.doorType) ? "普通上门" : "案源上门";
            tvOnsiteType.setText(doorName);
            et_onsite_consignee.setText(serviceRequestBean.contacts);
            et_onsite_phone.setText(serviceRequestBean.contactsPhone);
            et_onsite_address.setText(serviceRequestBean.address);
            bookView.setVisibility(View.GONE);
            onsiteView.setVisibility(View.VISIBLE);
            contractView.setVisibility(View.GONE);
            feedbackView.setVisibility(View.GONE);
        } else if ("5".equals(this.serviceType) || "3".equals(this.serviceType)) {
            edt_invoice_name.setText(serviceRequestBean.title);
            edt_invoice_content.setText(serviceRequestBean.content);
            bookView.setVisibility(View.GONE);
            onsiteView.setVisibility(View.GONE);
            feedbackView.setVisibility(View.GONE);
            contractView.setVisibility(View.VISIBLE);
        } else if ("8".equals(this.serviceType)) {
            edit_suggestion.setText(serviceRequestBean.content);
            bookView.setVisibility(View.GONE);
            onsiteView.setVisibility(View.GONE);
            feedbackView.setVisibility(View.VISIBLE);
            contractView.setVisibility(View.GONE);
        } else {
            bookView.setVisibility(View.VISIBLE);
            onsiteView.setVisibility(View.GONE);
            feedbackView.setVisibility(View.GONE);
            contractView.setVisibility(View.GONE);
        }
    }

    @Override
    public void editInfoSUccess(ServiceNeedBean response) {
        finish();
        ToastUtils.showShort("发起服务成功");
    }


    /**
     * Downloads the URL into the folder from FIleUtils.getApkPath, named after its last path
     * segment, then opens the file with the intent from FIleUtils.openFile; a failed download
     * shows a retry toast, and the loading dialog is closed on either outcome.
     */
    private void showFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        int lastIndex = url.lastIndexOf("/");
        showLoading("正在下载中");
        String name = url.substring(lastIndex + 1, url.length());
        DownloadUtils downloadUtils = new DownloadUtils("https://api.example/mobileApi/");
        downloadUtils.download(url, FIleUtils.getApkPath(this), name, new FileDownLoadObserver<File>() {
            @Override
            public void onDownLoadSuccess(File file) {
                hideLoading();
                Intent intent = FIleUtils.openFile(file.getAbsolutePath());
                startActivity(intent);
            }

            @Override
            public void onDownLoadFail(Throwable e) {
                ToastUtils.showShort("下载失败，请重试");
                hideLoading();
            }

            @Override
            public void onProgress(int progress, long total) {

            }
        });

    }
}
