/*
 * Shows the user's profile header (company name, logo and an invoice badge), offers a popup for
 * switching company, and opens related screens from the rows. Data comes back through the
 * presenter: getCompanyList fills the popup via companyListSuccess, and personage delivers a
 * PersonBean to personInifo. personInifo keeps status, goodId and the bean for later use by
 * onClick. Picking a company calls changeCompany, and its success runs personage again so the
 * header refreshes. The tv_name click and companyListSuccess rely on mPopup and names_adapter,
 * which initData creates.
 */
package cn.selletec.zhaodazhuang.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.common.WebViewActivity;
import cn.selletec.zhaodazhuang.activity.order.MyOrderActivity;
import cn.selletec.zhaodazhuang.activity.service.ServiceRecordActivity;
import cn.selletec.zhaodazhuang.activity.session.TeamMessageDefaultActivity;
import cn.selletec.zhaodazhuang.activity.setting.SettingActivity;
import cn.selletec.zhaodazhuang.activity.userInfo.AccountInfoActivity;
import cn.selletec.zhaodazhuang.activity.userInfo.CertificationActivity;
import cn.selletec.zhaodazhuang.activity.userInfo.InVoiceDataActivity;
import cn.selletec.zhaodazhuang.adapter.FragmentPersonalNamesAdapter;
import cn.selletec.zhaodazhuang.contract.PersonalContract;
import cn.selletec.zhaodazhuang.core.BaseFragment;
import cn.selletec.zhaodazhuang.model.CompanyBean;
import cn.selletec.zhaodazhuang.model.GroupBean;
import cn.selletec.zhaodazhuang.model.PersonBean;
import cn.selletec.zhaodazhuang.nim.config.ZdzCache;
import cn.selletec.zhaodazhuang.nim.session.SessionHelper;
import cn.selletec.zhaodazhuang.presenter.PersonalPresenter;
import cn.selletec.zhaodazhuang.utils.SPUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */

public class PersonalFragment extends BaseFragment<PersonalPresenter> implements PersonalContract.View {
    @BindView(R.id.iv_logo)
    CircleImageView       iv_logo;
    @BindView(R.id.tv_name)
    TextView              tv_name;
    @BindView(R.id.view_invoice_top)
    LinearLayout          view_invoice_top;      //发票上角标
    /**
     * Company-name popup, anchored to tv_name only at the moment it is shown.
     */
    private ListPopupWindow mPopup;
    /**
     * Last list from companyListSuccess; popup positions index straight into it, so it must keep
     * the order of the names pushed to names_adapter.
     */
    private List<CompanyBean> companyBeanList;
    /**
     * The null check lets a repeated initData reuse the same adapter, and whatever names it
     * already holds.
     */
    private FragmentPersonalNamesAdapter names_adapter = null;
    /**
     * Stays 0 until personInifo runs, so a logo tap before the profile loads goes to
     * certification.
     */
    private int status;
    /**
     * A non-empty value is what allows the rl_init_service row to open a group chat.
     */
    private String goodId;
    private String serviceType;
    /**
     * Null until personInifo; goodId is set in the same call, so once goodId is non-empty this is
     * non-null for rl_init_service.
     */
    private PersonBean bean;

    public static PersonalFragment newFragment() {
        return new PersonalFragment();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued messages or callbacks so none run after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected Integer ui() {
        return R.layout.fragment_personal;
    }

    @Override
    protected PersonalPresenter initPresenter() {
        return new PersonalPresenter();
    }

    @Override
    protected void initData() {
        // The popup is empty until companyListSuccess delivers names.
        mPresenter.getCompanyList();
        mPopup = new ListPopupWindow(getActivity());
        if (names_adapter == null) {
            names_adapter = new FragmentPersonalNamesAdapter();
        }
        mPopup.setAdapter(names_adapter);
        // A modal popup takes all touch and key input while it is showing.
        mPopup.setModal(true);
        mPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mPopup.dismiss();
                // i is the adapter position, valid only because names were built from
                // companyBeanList in the same order.
                CompanyBean bean = companyBeanList.get(i);
                tv_name.setText(bean.clientName);
                // The header shows the chosen name before the server answers; success reloads the
                // whole profile, and failure only shows a toast.
                mPresenter.changeCompany(bean.clientId);
            }
        });
    }

    @Override
    public void showToast(String err) {
        ToastUtils.showShort(err);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(getActivity(), msg);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the fragment becomes visible: it refreshes the company list and shows the
        // logo URL cached by personInifo, with no wait for a new profile.
        if (!hidden) {
            mPresenter.getCompanyList();
            String photoUrl = SPUtil.getInstance().getString("photoUrl", "");
            if (!TextUtils.isEmpty(photoUrl)) {
                Picasso.get().load(photoUrl).placeholder(R.mipmap.icon_mo).into(iv_logo);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile on every resume so status, goodId and the invoice badge stay
        // current.
        mPresenter.personage();
    }

    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    @OnClick({R.id.iv_logo, R.id.tv_name, R.id.rl_service_recording, R.id.rl_setting,
              R.id.rl_invoice_data, R.id.rl_init_service, R.id.rl_guide, R.id.rl_my_order})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                mPopup.setAnchorView(view);
                mPopup.show();
                break;
            case R.id.rl_setting:
                ActivityUtils.startActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.rl_my_order:
                ActivityUtils.startActivity(getActivity(), MyOrderActivity.class);
                break;
            case R.id.iv_logo:
                // Example: status 0 opens certification with actType 1, status 1 only shows an
                // under-review toast, and 2 or any other value opens account info as an
                // enterprise.
                if (status == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("actType", 1);
                    ActivityUtils.startActivity(bundle, getActivity(), CertificationActivity.class);
                } else if (status == 1) {
                    ToastUtils.showShort("认证审核中");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isEnterprise", true);
                    ActivityUtils.startActivity(bundle, getActivity(), AccountInfoActivity.class);
                }
                break;
            case R.id.rl_invoice_data:
                ActivityUtils.startActivity(getActivity(), InVoiceDataActivity.class);
                break;
            case R.id.rl_guide:
                Bundle bundle = new Bundle();
                bundle.putString("type", "3");
                ActivityUtils.startActivity(bundle, WebViewActivity.class);
                break;
            case R.id.rl_service_recording:
                ActivityUtils.startActivity(getActivity(), ServiceRecordActivity.class);
                break;
            case R.id.rl_init_service:
                // Example: with goodId set, one group in imGroupList opens that chat directly, two
                // or more show a picker, and a null or empty list does nothing.
                if (!TextUtils.isEmpty(goodId)) {
                    if (bean.imGroupList != null && bean.imGroupList.size() == 1) {
                        TeamMessageDefaultActivity.start(getActivity(), bean.imGroupList.get(0).getTid(), SessionHelper.getTeamCustomization(bean.imGroupList.get(0).getTid()), null, null);
                    } else if (bean.imGroupList != null && bean.imGroupList.size() > 1) {
                        showGroupListDialog(bean.imGroupList);
                    }
                } else {
                    ToastUtils.showShort("您还没购买商品");
                }
                break;
        }
    }


    /**
     * Lists the groups in a dialog; tapping an entry opens the team chat for the group at that
     * position, with its session customization.
     */
    public void showGroupListDialog(List<GroupBean> list) {
        new MaterialDialog.Builder(getContext())
                .contentColor(getResources().getColor(R.color.color_333333))
                .items(list)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        TeamMessageDefaultActivity.start(getActivity(), list.get(position).getTid(), SessionHelper.getTeamCustomization(list.get(position).getTid()), null, null);
                    }
                })
                .show();
    }


    @Override
    public void companyListSuccess(List<CompanyBean> companyBeanList) {
        // Kept so a popup tap can map its position back to a CompanyBean.
        this.companyBeanList = companyBeanList;
        List<String> names = new ArrayList<>();
        for (CompanyBean bean : companyBeanList) {
            names.add(bean.clientName);
        }
        // With exactly one company, tv_name stops responding to taps and loses its drawable, so
        // the popup cannot open; other counts leave both unchanged.
        if (names.size() == 1) {
            tv_name.setClickable(false);
            tv_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        names_adapter.pushData(names);
    }

    @Override
    public void changeCompanySuccess(String response) {
        showToast(response);
        // Reloads the profile so the name, logo, status and badge match the newly chosen company.
        mPresenter.personage();
    }

    @Override
    public void personInifo(PersonBean bean) {
        ZdzCache.setGroupList(bean.imGroupList);
        this.bean = bean;
        status = bean.status;
        goodId = bean.goodsId;
        serviceType = bean.serviceType;
        // Cached so onHiddenChanged can redraw the logo later without waiting for a request.
        SPUtil.getInstance().putString("photoUrl", bean.logoUrl);
        SPUtil.getInstance().putString("identity", bean.identity);
        tv_name.setText(bean.companyName);
        if (!TextUtils.isEmpty(bean.logoUrl)) {
            Picasso.get().load(bean.logoUrl).placeholder(R.mipmap.icon_mo).into(iv_logo);
        }
        // The invoice badge shows only when invoiceStatus is exactly 1; every other value hides
        // it.
        if (bean.invoiceStatus == 1) {
            view_invoice_top.setVisibility(View.VISIBLE);
        } else {
            view_invoice_top.setVisibility(View.GONE);
        }
    }

    @Override
    public void fail(String err, String code) {
        ToastUtils.showShort(err);
    }
}
