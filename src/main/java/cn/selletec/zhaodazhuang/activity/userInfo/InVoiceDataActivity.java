/*
 * Invoice details form. On open the presenter loads the saved details, which fill six text fields
 * and set the saved licence, organisation and tax image addresses. Tapping the add cell opens a
 * single-image picker, and the compressed file is uploaded. On success its local path is mapped to
 * the returned address and shown in the grid. Save checks every field, joins the uploaded
 * addresses in grid order or falls back to the saved licence address, then submits; the presenter
 * answers through success(String) or fail.
 */
package cn.selletec.zhaodazhuang.activity.userInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.common.PreViewImageActivity;
import cn.selletec.zhaodazhuang.adapter.InvoiceBusinessLicenseAdapter;
import cn.selletec.zhaodazhuang.commom.CameraItemViewClick;
import cn.selletec.zhaodazhuang.commom.GlideEngine;
import cn.selletec.zhaodazhuang.contract.InVoiceDataContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.model.InvoiceBean;
import cn.selletec.zhaodazhuang.model.UploadBean;
import cn.selletec.zhaodazhuang.presenter.InVoiceDataPresenter;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 开票资料：读取已保存的资料，上传营业执照图片（最多5张），提交保存
 */
public class InVoiceDataActivity extends BaseActivity<InVoiceDataPresenter> implements InVoiceDataContract.View {
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.et_ticket_number)
    EditText etTicketNumber;
    @BindView(R.id.et_registration_number)
    EditText etRegistrationNumber;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rv_license)
    RecyclerView rvLicense;
    /**
     * 本地图片 -> 上传后的地址；静态的，页面再次打开时仍在
     */
    private static final Map<String, String> fileUrls = new HashMap<>();
    /**
     * Holds the local paths shown in the grid; the order from getImages decides the order of
     * addresses sent on save.
     */
    private InvoiceBusinessLicenseAdapter adapter;
    /**
     * 正在上传的本地图片
     */
    private String uploadPath;
    /**
     * 已保存的营业执照、组织机构代码证、税务登记证地址
     */
    private String picUrl = "";
    /**
     * The organisation and tax certificate addresses are only copied from the loaded details and
     * sent back unchanged on save; nothing on this page edits them.
     */
    private String orgUrl;
    private String taxUrl;

    @Override
    protected Integer ui() {
        return R.layout.activity_invoice_data;
    }

    @Override
    protected InVoiceDataPresenter initPresenter() {
        return new InVoiceDataPresenter();
    }

    @Override
    protected void initView() {
        topBar.setTitle("开票资料");
        topBar.setLeftButtonListener(R.mipmap.icon_back, v -> ActivityUtils.finishActivity(activity));
        adapter = new InvoiceBusinessLicenseAdapter(activity);
        adapter.setOnItemViewClick(new CameraItemViewClick() {
            @Override
            public void addImage(View view) {
                // Single selection with compression on; the result comes back to onActivityResult
                // under CHOOSE_REQUEST.
                PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .loadImageEngine(GlideEngine.createGlideEngine()).selectionMode(PictureConfig.SINGLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void showImage(View view, String src) {
                Bundle bundle = new Bundle();
                bundle.putString("pre_view_image_url", src);
                ActivityUtils.startActivity(bundle, activity, PreViewImageActivity.class);
            }
        });
        // Three images per row.
        rvLicense.setLayoutManager(new GridLayoutManager(activity, 3));
        rvLicense.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mPresenter.getInvoice();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and other request codes.
        if (RESULT_OK == resultCode && PictureConfig.CHOOSE_REQUEST == requestCode) {
            // Only the first picked item is used, matching single selection; its compressed path
            // is what gets uploaded.
            String path = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
            // An empty compressed path skips the upload, so no loading dialog is opened.
            if (!TextUtils.isEmpty(path)) {
                // Remembered until uploadSuccess, which pairs it with the returned address.
                uploadPath = path;
                showLoading("上传中");
                mPresenter.fileUpload(new File(path));
            }
        }
    }

    @OnClick(R.id.btn_save)
    void onClick(View view) {
        // Fields are checked in on-screen order, and only the first empty one is reported.
        EditText[] fields = {etTicketNumber, etRegistrationNumber, etBankName, etAccount, etAddress, etPhone};
        for (EditText field : fields) {
            if (TextUtils.isEmpty(text(field))) {
                // 提示语即输入框的 hint
                showToast(field.getHint().toString());
                return;
            }
        }
        // 适配器里的图片按顺序拼成地址串；没有新图片时保留已保存的
        StringBuilder urls = new StringBuilder();
        // Paths with no recorded address are skipped. For example, grid [a, b] with only a
        // uploaded as u1 gives "u1"; with both uploaded as u1 and u2 it gives "u1,u2".
        for (String path : adapter.getImages()) {
            String url = fileUrls.get(path);
            if (url != null) {
                urls.append(urls.length() > 0 ? "," : "").append(url);
            }
        }
        // Falls back to the saved picUrl only when no grid image has an address; picUrl stays ""
        // until loaded details supply one, which leads to the prompt below.
        String pics = urls.length() > 0 ? urls.toString() : picUrl;
        if (TextUtils.isEmpty(pics)) {
            showToast("请上传营业执照");
            return;
        }
        // Dismissed by success(String) or fail.
        showLoading("");
        mPresenter.addInvoice(text(etTicketNumber), text(etRegistrationNumber), text(etBankName), text(etAccount),
                text(etAddress), text(etPhone), pics, orgUrl, taxUrl);
    }

    private static String text(EditText editText) {
        // Trimmed, so a field with only spaces counts as empty.
        return editText.getText().toString().trim();
    }

    @Override
    public void success(InvoiceBean bean) {
        etTicketNumber.setText(bean.header);
        etRegistrationNumber.setText(bean.registrationCode);
        etBankName.setText(bean.bankName);
        etAccount.setText(bean.bankAccount);
        etAddress.setText(bean.registrationAddress);
        etPhone.setText(bean.phone);
        // A null licence address keeps the previous value, so picUrl stays non-null.
        if (bean.picUrl != null) {
            picUrl = bean.picUrl;
        }
        orgUrl = bean.orgUrl;
        taxUrl = bean.taxUrl;
    }

    @Override
    public void uploadSuccess(UploadBean uploadBean) {
        hideLoading();
        // The address is recorded first, so the image added to the grid can be mapped on save.
        fileUrls.put(uploadPath, uploadBean.fileUrl);
        adapter.addImage(uploadPath);
    }

    @Override
    public void success(String message) {
        hideLoading();
        showToast(message);
        finish();
    }

    /**
     * Dismisses any loading dialog and shows the message; the code argument is not used.
     */
    @Override
    public void fail(String msg, String code) {
        hideLoading();
        showToast(msg);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLoading(String msg) {
        // Delegates to BaseActivity, which replaces any dialog already showing.
        showLoadingDialog(this, msg);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
