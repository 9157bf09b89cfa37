/*
 * Loads four independent pieces of data for its View: a banner, a result from checkImGroupt, a
 * single goods item by id, and a page of news. Each request goes through RxHelper.handleResult and
 * sends its payload to its own View callback, and every failure goes to fail(msg, status). The
 * methods share no state other than apiService, so once onCreate has set it they can be called in
 * any order.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.contract.HomeContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.BannerBean;
import cn.selletec.zhaodazhuang.model.GoodsBean;
import cn.selletec.zhaodazhuang.model.NewsBean;

import java.util.HashMap;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    private ApiService apiService;

    @Override
    protected void onCreate() {
        // Shared Retrofit service; all four loaders read it.
        apiService = Retrofit2Request.get().Service(ApiService.class);
    }

    @Override
    protected void saveInstanceState(Bundle outState) {

    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onResume() {

    }

    @Override
    protected void onPause() {

    }

    @Override
    protected void onStop() {

    }

    @Override
    protected void onDestroy() {

    }

    @Override
    public void getBanner() {
        apiService.getBanner()
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<BannerBean>() {
                    @Override
                    protected void doNext(BannerBean json) {
                        // getView() is checked for null here, so a banner result that arrives with
                        // no attached View is dropped instead of being delivered.
                        if (getView() != null) {
                            getView().bannerSuccess(json);
                        }

                    }

                    @Override
                    protected void doError(String msg, String status) {
                        getView().fail(msg, status);
                    }
                });

    }

    @Override
    public void checkImGroupt() {
        // The response is parsed as GoodsBean, the same type getCommandGood uses, but it is routed
        // to checkImGrouptSuccess.
        apiService.checkImGroupt()
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<GoodsBean>() {
                    @Override
                    protected void doNext(GoodsBean json) {
                        getView().checkImGrouptSuccess(json);
                    }

                    @Override
                    protected void doError(String msg, String status) {
                        getView().fail(msg, status);
                    }
                });

    }

    @Override
    public void getCommandGood(String goodsId) {
        // Only goodsId is sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        apiService.getGoods(map)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<GoodsBean>() {
                    @Override
                    protected void doNext(GoodsBean json) {
                        getView().goodsSuccess(json);
                    }

                    @Override
                    protected void doError(String msg, String status) {
                        getView().fail(msg, status);
                    }
                });

    }

    @Override
    public void getNews() {
        HashMap<String, String> map = new HashMap<>();
        // The page size is fixed at 10, and no page number key is sent.
        map.put("pageSize", "10");
        apiService.getNews(map)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<List<NewsBean>>() {
                    @Override
                    protected void doNext(List<NewsBean> json) {
                        getView().newsSuccess(json);
                    }

                    @Override
                    protected void doError(String msg, String status) {
                        getView().fail(msg, status);
                    }
                });

    }

}
