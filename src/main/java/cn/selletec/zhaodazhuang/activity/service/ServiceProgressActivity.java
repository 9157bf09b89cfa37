/*
 * Shows the progress of one service. initData reads serviceId and type from the intent extras and
 * asks ServiceProgressPresenter for the detail. detailSuccess then fills the header and the track
 * list, choosing labels and visible rows by serviceType. Taps in the list come back through
 * onFeedBackItemViewClick: one opens a team chat or the recent contacts, one confirms the service,
 * and one opens an attachment through showFile, which downloads a file unless one of that name is
 * already there. After a confirmation, sureSuccess either closes the screen or reloads the detail.
 */
package cn.selletec.zhaodazhuang.activity.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.common.FileReadActivity;
import cn.selletec.zhaodazhuang.adapter.ServiceProgressAdapter;
import cn.selletec.zhaodazhuang.commom.OnFeedBackItemViewClick;
import cn.selletec.zhaodazhuang.contract.ServiceProgressContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.model.ServiceDetailBean;
import cn.selletec.zhaodazhuang.nim.session.ChatRoomSessionHelper;
import cn.selletec.zhaodazhuang.presenter.ServiceProgressPresenter;
import cn.selletec.zhaodazhuang.utils.BasisTimesUtils;
import cn.selletec.zhaodazhuang.utils.DownloadFolderUtils;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

/**
 * 服务进度
 */
public class ServiceProgressActivity extends BaseActivity<ServiceProgressPresenter> implements ServiceProgressContract.View {
    /**
     * Both come from the intent extras; serviceId goes into every presenter call, and a non-empty
     * type makes sureSuccess finish instead of reloading.
     */
    private String serviceId, type;
    @BindView(R.id.topBar)
    TopBar topBar;
    /**
     * Vertical, non-reversed layout for the track list.
     */
    private RecyclerView.LayoutManager llm = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
    private ServiceProgressAdapter serviceProgressAdapter;
    @BindView(R.id.service_progress_list_view)
    RecyclerView serviceProgressListView;
    @BindView(R.id.iv_icon)
    CircleImageView ivIcon;
    @BindView(R.id.tv_service_status)
    TextView tvServiceStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_recipient_address)
    TextView tvRecipientAddress;
    @BindView(R.id.tv_enterprise_consignee)
    TextView tvEnterpriseConsignee;
    @BindView(R.id.tv_disputes)
    TextView tvDisputes;
    @BindView(R.id.iv_sh)
    ImageView ivSH;
    @BindView(R.id.tv_sh)
    TextView tvSH;
    @BindView(R.id.ll_detailed_view)
    LinearLayout llDetailedView;
    @BindView(R.id.ll_sh)
    LinearLayout llSh;
    @BindView(R.id.tv_contact_title)
    TextView tvContactTitle;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_desc_title)
    TextView tvDescTitle;
    @BindView(R.id.ll_desc)
    LinearLayout llDesc;
    @BindView(R.id.tv_company_title)
    TextView tvCompanyTitle;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    /**
     * Set from each detail response; when it is null or empty, a feedback-change tap opens
     * RecentContactActivity instead of a team chat.
     */
    private String groupId;

    /**
     * False while llDetailedView is hidden; only Sh changes it.
     */
    private volatile boolean isExpanded = false;
    /**
     * Index 0 is shown while collapsed and index 1 while expanded, as Sh sets them.
     */
    private static final String[] Tips = {"展开更多", "点击收起"};

    /**
     * The callbacks ignore the tapped view and item and act on the activity's groupId and
     * serviceId, so they depend on initData and detailSuccess having set those.
     */
    private OnFeedBackItemViewClick<ServiceDetailBean.ContractServiceTrack> onFeedBackItemViewClick = new OnFeedBackItemViewClick<ServiceDetailBean.ContractServiceTrack>() {
        @Override
        public void onFeedbackChange(View itemView, ServiceDetailBean.ContractServiceTrack item) {
            // A team session opens only for a non-empty groupId.
            if (!TextUtils.isEmpty(groupId)) ChatRoomSessionHelper.startTeamSession(ServiceProgressActivity.this, groupId);
            else ActivityUtils.startActivity(RecentContactActivity.class);
        }

        @Override
        public void onFeedbackOk(View itemView, ServiceDetailBean.ContractServiceTrack item) {
            // The result comes back in sureSuccess or fail.
            mPresenter.sureService(serviceId);
        }

        @Override
        public void onShowFile(String urlPath) {
            // Receives the file path from the adapter and goes through the same download-or-open
            // logic as the attachment row.
            showFile(urlPath);
        }
    };

    @Override
    protected Integer ui() {
        return R.layout.activity_service_progress;
    }

    @Override
    protected ServiceProgressPresenter initPresenter() {
        return new ServiceProgressPresenter();
    }


    @Override
    protected void initView() {
        topBar.setTitle("服务进度");
        topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(activity);
            }
        });
    }

    @Override
    protected void initData() {
        // The adapter is attached before the request, because detailSuccess pushes data into it.
        initAdapter();
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made, and the screen keeps its layout defaults.
        if (bundle != null) {
            serviceId = bundle.getString("serviceId");
            type = bundle.getString("type");
            mPresenter.getServiceDetail(serviceId);
        }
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

    private void initAdapter() {
        // Created only once; the null check lets this run again without replacing the adapter or
        // its data.
        if (serviceProgressAdapter == null) serviceProgressAdapter = new ServiceProgressAdapter(activity);
        serviceProgressAdapter.setOnFeedBackItemViewClick(onFeedBackItemViewClick);
        serviceProgressListView.setHasFixedSize(true);
        serviceProgressListView.setLayoutFrozen(true);
        serviceProgressListView.setItemViewCacheSize(5);
        serviceProgressListView.setLayoutManager(llm);
        serviceProgressListView.setAdapter(serviceProgressAdapter);
    }

    /**
     * Each tap flips isExpanded and swaps visibility, arrow and label together.
     */
    @OnClick(R.id.ll_sh)
    void Sh(View view) {
        if (!isExpanded) {
            llDetailedView.setVisibility(View.VISIBLE);
            Picasso.get().load(R.drawable.icon_arrow_up).into(ivSH);
            tvSH.setText(Tips[1]);
            isExpanded = true;
        } else {
            llDetailedView.setVisibility(View.GONE);
            Picasso.get().load(R.drawable.icon_arrow_down).into(ivSH);
            tvSH.setText(Tips[0]);
            isExpanded = false;
        }
    }

    @Override
    public void detailSuccess(ServiceDetailBean bean) {
        // Overwritten on every response, including the reload after a confirmation.
        groupId = bean.groupId;
        // serviceTime goes through Long.valueOf, so it must be a numeric string; null or other
        // text throws NumberFormatException.
        tvTime.setText(BasisTimesUtils.getStringTimeHourMinute(Long.valueOf(bean.serviceTime)));
        if (!TextUtils.isEmpty(bean.serviceAvata))
            Picasso.get().load(bean.serviceAvata).placeholder(R.mipmap.icon_mo_2).into(ivIcon);
        /**
         * 判断服务的类型然后显示不同的详细信息
         */
        switch (bean.serviceType) {
            // Cases "3" and "5" build the same contract view. The content goes in tvConsignee, and
            // the attachment name goes in tvRecipientAddress, which opens the file on tap. The
            // description, company and phone rows are hidden.
            case "3":
                ivIcon.setImageResource(R.mipmap.htfw_icon);
                tvContactTitle.setText("合同内容");
                tvAddressTitle.setText("附件");
                tvRecipientAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(bean.file)) showFile(bean.file);
                    }
                });

                tvConsignee.setText(bean.serviceContent);
                if (!TextUtils.isEmpty(bean.file)) {
                    // Shows only the part after the last slash: "x/y/a.pdf" shows "a.pdf", and a
                    // value with no slash is shown whole, since lastIndexOf returns -1.
                    int lastIndexOf = bean.file.lastIndexOf("/");
                    String realFileNameString = bean.file.substring(lastIndexOf + 1, bean.file.length());
                    tvRecipientAddress.setText(realFileNameString);
                }
                // Colored as a link even when there is no file; a tap then does nothing because of
                // the isEmpty check in the listener.
                tvRecipientAddress.setTextColor(getResources().getColor(R.color.color_blue_0888ff));
                /**
                 * 隐藏的
                 */

                llDesc.setVisibility(View.GONE);
                llCompany.setVisibility(View.GONE);
                llPhone.setVisibility(View.GONE);
                // Contract tracks are passed to the adapter together with serviceType and status.
                serviceProgressAdapter.pushData(bean.contractServiceTrack, bean.serviceType, bean.status);
                break;
            // For a door visit the same rows get new titles. A doorServiceType of "1" selects the
            // first label and any other value the second, and the tracks come from
            // doorServiceTrack.
            case "6":
                /**
                 * 上门
                 */
                tvConsignee.setText("1".equals(bean.doorServiceType) ? "普通上门" : "案源上门");
                tvPhone.setText(bean.doorContactsPhone);
                // doorServiceTime must also be a numeric string for Long.valueOf.
                tvEnterpriseConsignee.setText(BasisTimesUtils.getStringTimeHourMinute(Long.valueOf(bean.doorServiceTime)));
                tvContactTitle.setText("上门类型");
                tvCompanyTitle.setText("上门时间");
                tvAddressTitle.setText("联系人");
                tvDescTitle.setText("上门地址");
                tvRecipientAddress.setText(bean.doorContacts);
                tvPhoneTitle.setText("联系电话");
                tvDisputes.setText(bean.doorAddress);
                serviceProgressAdapter.pushData(bean.doorServiceTrack, bean.serviceType, bean.status);
                ivIcon.setImageResource(R.mipmap.smfw_icon);
                break;
            case "5":
                ivIcon.setImageResource(R.mipmap.htfw_icon);
                tvContactTitle.setText("合同内容");
                tvAddressTitle.setText("附件");
                tvRecipientAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(bean.file)) showFile(bean.file);
                    }
                });

                tvConsignee.setText(bean.serviceContent);
                if (!TextUtils.isEmpty(bean.file)) {
                    int lastIndexOf = bean.file.lastIndexOf("/");
                    String realFileNameString = bean.file.substring(lastIndexOf + 1, bean.file.length());
                    tvRecipientAddress.setText(realFileNameString);
                }
                tvRecipientAddress.setTextColor(getResources().getColor(R.color.color_blue_0888ff));
                /**
                 * 隐藏的
                 */

                llDesc.setVisibility(View.GONE);
                llCompany.setVisibility(View.GONE);
                llPhone.setVisibility(View.GONE);
                serviceProgressAdapter.pushData(bean.contractServiceTrack, bean.serviceType, bean.status);
                break;
            // Any other type changes no titles or visibility, so the rows keep their state from
            // the layout or an earlier response, and they are filled with the contact fields.
            default:
                ivIcon.setImageResource(R.mipmap.lsh_icon);
                tvConsignee.setText(bean.contracts);
                tvPhone.setText(bean.contractsPhone);
                tvRecipientAddress.setText(bean.address);
                tvEnterpriseConsignee.setText(bean.company);
                tvDisputes.setText(bean.serviceContent);
                serviceProgressAdapter.pushData(bean.contractServiceTrack, bean.serviceType, bean.status);
                break;
        }

        // Status and title are set for every type, after the switch.
        tvServiceStatus.setText(bean.statusName);
        tvContent.setText(bean.serviceTit);

    }

    /**
     * 查看文档
     */

    private void showFile(String urlPath) {
        // 根据下载路径命名
        String[] split = urlPath.split("/");
        String realFileNameString;
        // The local name joins the last two path segments, so same-named files in different
        // folders get different names: "x/y/a.pdf" splits into three parts and gives "ya.pdf",
        // while "y/a.pdf" has two parts and gives "a.pdf".
        if (split.length > 2) {
            realFileNameString = split[split.length - 2] + split[split.length - 1];
        } else {
            realFileNameString = split[split.length - 1];
        }
        // Files found as already downloaded are opened from this fixed path, so it has to match
        // the folder DownloadFolderUtils saves into; the check goes by name only.
        String path = "/storage/emulated/0/ZDZ/download/" + realFileNameString;

        // 根据文件名检查是否已下载
        if (DownloadFolderUtils.isHaveDownload(realFileNameString)) {
            FileReadActivity.start(ServiceProgressActivity.this, path);
        } else {
            // 下载
            DownloadFolderUtils.download(ServiceProgressActivity.this, urlPath, realFileNameString, new DownloadFolderUtils.FileDownLoadListener() {
                // Only success is handled here, and the file opens from the path the download
                // reports rather than the fixed path used above.
                @Override
                public void onDownLoadSuccess(File file) {
                    // 开始阅读文件
                    FileReadActivity.start(ServiceProgressActivity.this, file.getPath());
                }
            });
        }
    }

    /**
     * A non-empty type closes the screen. Otherwise the detail is fetched again to refresh status
     * and tracks.
     */
    @Override
    public void sureSuccess(String message) {
        ToastUtils.showShort(message);
        if (!TextUtils.isEmpty(type)) {
            finish();
        } else {
            mPresenter.getServiceDetail(serviceId);
        }
    }

    @Override
    public void fail(String message, String errorCode) {
        // A failure only shows the message; the screen keeps its current content.
        ToastUtils.showShort(message);
    }
}
