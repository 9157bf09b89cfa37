/*
 * Fetches a protocol or agreement text for a web-view screen. getProtocol sends the given code to
 * ApiService.getProtocol through the proxy created in onCreate. The reply goes through
 * RxHelper.handleResult, so the observer receives a ProtocalBean directly. The view gets that bean
 * through success, or the message and status through fail.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.contract.WebVIewContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.ProtocalBean;

import java.util.HashMap;
import java.util.Map;

public class WebViewPresenter extends BasePresenter<WebVIewContract.View>
    implements WebVIewContract.Presenter{
    /**
     * Assigned only in onCreate, which must run before getProtocol.
     */
    private ApiService apiService;
    @Override
    protected void onCreate() {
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
    public void getProtocol(String code) {
        Map<String,String> map = new HashMap<>();
        // The code alone selects which text the server returns; it is passed through unchecked, so
        // a null or unknown code reaches the server as is.
        map.put("code",code);
        apiService.getProtocol(map)
                .compose(RxHelper.<ProtocalBean>handleResult())
                .subscribe(new RxObserver<ProtocalBean>() {
                    @Override
                    protected void doNext(ProtocalBean protocalBean) {
                        getView().success(protocalBean);
                    }

                    @Override
                    protected void doError(String msg, String status) {
                        getView().fail(msg, status);
                    }
                });
    }
}
