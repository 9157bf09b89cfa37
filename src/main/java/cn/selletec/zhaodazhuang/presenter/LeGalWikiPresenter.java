/*
 * Loads one page of law entries for a category and passes the result to the legal wiki view
 * through listSuccess, or passes errors to fail. The ApiService assigned in onCreate must exist
 * before getLawList is called. The request goes through RxHelper.handleResult.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.contract.LeGalWikiContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.LawBean;

import java.util.HashMap;

public class LeGalWikiPresenter extends BasePresenter<LeGalWikiContract.View> implements LeGalWikiContract.Presenter  {
    private ApiService apiService;

    @Override
    protected void onCreate() {
        apiService = Retrofit2Request.get().Service(ApiService.class);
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
    protected void saveInstanceState(Bundle outState) {

    }

    @Override
    public void getLawList(String categoryId, String page, String pageCount) {
        // The three values go into the map exactly as given. Nothing here checks or defaults the
        // paging values, and a null is stored as it is.
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("page", page);
        map.put("pageCount", pageCount);

        apiService.getLawList(map)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<LawBean>() {
                    @Override
                    protected void doNext(LawBean data) {
                        getView().listSuccess(data);
                    }

                    @Override
                    protected void doError(String message, String code) {
                        // Errors reach the view as (message, code).
                        getView().fail(message, code);

                    }
                });
    }
}
