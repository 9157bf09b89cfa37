/*
 * Runs an article search for the search screen. searchArticle puts the category id and the search
 * keyword into a parameter map and sends it through the ApiService proxy. The proxy is built in
 * onCreate, which must run before any search, since apiService is assigned nowhere else. The reply
 * stream goes through RxHelper.handleResult, so the observer receives the list of LawBean.DataBean
 * items directly. The view then gets that list through success, or the error message and status
 * through fail.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.contract.SearchContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.LawBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenter  extends BasePresenter<SearchContract.View>
        implements SearchContract.Presenter{
    private ApiService apiService;
    @Override
    protected void onCreate() {
        apiService = Retrofit2Request.get().Service(ApiService.class);
    }

    @Override
    public void searchArticle(String categoryId, String searchKey) {
        // Both keys are always sent, even when a value is null or empty; unlike the form
        // presenters, nothing is filtered out here.
        Map<String,String> map = new HashMap<>();
        map.put("categoryId",categoryId);
        map.put("searchKey",searchKey);
        apiService.searchArticle(map)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<List<LawBean.DataBean>>() {
                    @Override
                    protected void doNext(List<LawBean.DataBean> dataBeans) {
                        getView().success(dataBeans);
                    }

                    @Override
                    protected void doError(String msg, String status) {
                        getView().fail(msg, status);
                    }
                });
    }

    /**
     * The remaining lifecycle hooks are empty: the presenter keeps no state beyond apiService, so
     * nothing is saved, restored or released.
     */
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
}
