/*
 * Fetches one law article by its id and passes it to the view, reporting failures through fail.
 * apiService is created in onCreate, so getArticleDetail must only be called after that. The
 * remaining lifecycle hooks are empty.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.contract.ArticleDetailsContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.LawBean;

import java.util.HashMap;

public class ArticleDetailsPresenter extends BasePresenter<ArticleDetailsContract.View> implements ArticleDetailsContract.Presenter {


    private ApiService apiService;
    @Override
    protected void onCreate() {
        apiService = Retrofit2Request.get().Service(ApiService.class);
    }
    @Override
    public void getArticleDetail(String lawId) {
        HashMap<String,String> map = new HashMap<>();
        // The id is sent as the only form field, under the key lawId.
        map.put("lawId",lawId);
        apiService.getLawDetail(map).compose(RxHelper.handleResult()).subscribe(new RxObserver<LawBean>() {
            @Override
            protected void doNext(LawBean lawBean) {
                // On success, the LawBean from the response goes straight to getDetailSuccess
                // without further checks.
                getView().getDetailSuccess(lawBean);
            }

            @Override
            protected void doError(String message, String code) {
                // Failures reach the view with the message and error code from RxObserver.
                getView().fail(message, code);
            }
        });
    }

    @Override
    protected void onResume() {

    }

    @Override
    protected void onPause() {

    }

    @Override
    protected void onStart() {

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
}
