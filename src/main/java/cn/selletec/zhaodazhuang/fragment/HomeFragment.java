/*
 * Home tab. initData starts one request for banners, one for news and one for each package id, and
 * each reply fills its own part of the screen through its success callback. goodsSuccess places
 * each package card by the position of its id in GOODS_IDS, so the cards end up in a fixed order
 * even though replies may arrive in any order. On every resume the presenter checks for the user's
 * service group. The reply stores its tId, which decides whether the group entry shows and which
 * team session a click on it opens.
 */
package cn.selletec.zhaodazhuang.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.common.LeGalWikiActivity;
import cn.selletec.zhaodazhuang.activity.pay.PayServiceActivity;
import cn.selletec.zhaodazhuang.contract.HomeContract;
import cn.selletec.zhaodazhuang.core.BaseFragment;
import cn.selletec.zhaodazhuang.model.BannerBean;
import cn.selletec.zhaodazhuang.model.GoodsBean;
import cn.selletec.zhaodazhuang.model.NewsBean;
import cn.selletec.zhaodazhuang.nim.session.SessionHelper;
import cn.selletec.zhaodazhuang.presenter.HomePresenter;
import cn.selletec.zhaodazhuang.utils.BannerImageLoader;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;

import java.util.List;

/**
 * 首页：轮播图、法律小百科/法治热点入口、购买动态、服务包（服务包/套餐包/增值服务包）、服务群
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {
    /**
     * 服务包、套餐包、增值服务包
     */
    private static final String[] GOODS_IDS = {"1", "2", "3"};
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.vf_news)
    ViewFlipper vf_news;
    @BindView(R.id.ll_goods)
    LinearLayout ll_goods;
    @BindView(R.id.tv_service_group)
    TextView tv_service_group;
    /**
     * Team id from the last group check; it is null or empty while no group exists, and the entry
     * is then hidden.
     */
    private String tid;

    public static HomeFragment newFragment() {
        return new HomeFragment();
    }

    @Override
    protected Integer ui() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initView() {
        banner.setImageLoader(new BannerImageLoader());
    }

    @Override
    protected void initData() {
        mPresenter.getBanner();
        mPresenter.getNews();
        // These are separate requests, so the three goodsSuccess calls may come back in any order.
        for (String goodsId : GOODS_IDS) {
            mPresenter.getCommandGood(goodsId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The group appears once a package is paid, so it is checked again on every return.
        mPresenter.checkImGroupt();
    }

    @OnClick({R.id.tv_legal_wiki, R.id.tv_legal_hot, R.id.tv_service_group})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_legal_wiki:
            case R.id.tv_legal_hot:
                Bundle bundle = new Bundle();
                // Both entries open the same screen; only the category id sent differs, chosen by
                // which view was clicked.
                bundle.putString("categoryId", view.getId() == R.id.tv_legal_wiki ? "57" : "58");
                ActivityUtils.startActivity(bundle, getActivity(), LeGalWikiActivity.class);
                break;
            case R.id.tv_service_group:
                SessionHelper.startTeamSession(getActivity(), tid);
                break;
        }
    }

    @Override
    public void bannerSuccess(BannerBean bannerBean) {
        banner.setImages(bannerBean.banner).start();
    }

    @Override
    public void newsSuccess(List<NewsBean> newsList) {
        // Clearing first makes a repeated reply replace the flipper's pages instead of appending
        // to them; an empty list leaves the flipper empty.
        vf_news.removeAllViews();
        for (NewsBean news : newsList) {
            TextView tv = new TextView(getActivity());
            tv.setText(getString(R.string.home_news, news.client, news.goods));
            vf_news.addView(tv);
        }
    }

    /**
     * Packages are listed in the order of GOODS_IDS, whatever order the replies come in.
     */
    @Override
    public void goodsSuccess(GoodsBean goodsBean) {
        View item = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_goods_item, ll_goods, false);
        ((TextView) item.findViewById(R.id.tv_goods_title)).setText(goodsBean.goodsTitle);
        ((TextView) item.findViewById(R.id.tv_goods_intro)).setText(goodsBean.goodsIntro);
        ((TextView) item.findViewById(R.id.tv_goods_price)).setText(getString(R.string.home_goods_price, goodsBean.price, goodsBean.serviceCycle));
        if (!TextUtils.isEmpty(goodsBean.goodsAvata)) {
            Picasso.get().load(goodsBean.goodsAvata).placeholder(R.drawable.bg_image_normal).into((ImageView) item.findViewById(R.id.iv_goods));
        }
        // The tag holds the package id, so later inserts can compare positions.
        item.setTag(goodsBean.goodsId);
        item.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("goodId", goodsBean.goodsId);
            ActivityUtils.startActivity(bundle, getActivity(), PayServiceActivity.class);
        });
        int index = 0;
        // Walks past cards whose id ranks lower. For example, with replies for 3, then 1, then 2:
        // card 3 goes at index 0; card 1 stops at 0 because rank 2 is not below rank 0; card 2
        // passes card 1 and stops before card 3, giving 1, 2, 3. An equal rank stops the walk, so
        // a duplicate id goes before its twin.
        while (index < ll_goods.getChildCount() && order(ll_goods.getChildAt(index).getTag()) < order(goodsBean.goodsId)) {
            index++;
        }
        ll_goods.addView(item, index);
    }

    private int order(Object goodsId) {
        for (int i = 0; i < GOODS_IDS.length; i++) {
            if (GOODS_IDS[i].equals(goodsId)) return i;
        }
        // An id not in GOODS_IDS ranks after every known one, so its card goes to the end.
        return GOODS_IDS.length;
    }

    /**
     * A tId means the user's service group exists; its entry shows.
     */
    @Override
    public void checkImGrouptSuccess(GoodsBean goodsBean) {
        tid = goodsBean.tId;
        // A null or empty tid hides the entry, so the entry can only be clicked while a team id is
        // stored.
        tv_service_group.setVisibility(TextUtils.isEmpty(tid) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void fail(String msg, String code) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(getActivity(), msg);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
