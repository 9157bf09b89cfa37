/*
 * Serves the order detail view by loading one order and cancelling it. The detail request pairs
 * the orderId with the account cached in ZdzCache and decodes the reply through
 * RxHelper.handleResult. The cancel request reads the raw BaseModel on io and main-thread
 * schedulers and routes it by status. Both need apiService from onCreate.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.contract.OrderContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.BaseModel;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.OrderBean;
import cn.selletec.zhaodazhuang.nim.config.ZdzCache;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class OrderPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {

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
    public void getOrderDetail(String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        // The userId is read from ZdzCache at call time, so the request carries whichever account
        // is cached at that moment.
        map.put("userId", ZdzCache.getAccount());
        apiService.orderDetail(map)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<OrderBean>() {
                    @Override
                    protected void doNext(OrderBean data) {
                        getView().orderDetailSuccess(data);
                    }

                    @Override
                    protected void doError(String message, String code) {
                        // Errors reach the view as (message, code).
                        getView().fail(message, code);
                    }
                });

    }

    @Override
    public void cancleOrder(String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        // This is the same cancel request as in MyOrderPresenter, but here errors go to fail, and
        // so does a reply whose status is not "200" (status "99" aside).
        apiService.cancleOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseModel>() {
                    // Errors from the request chain arrive here already on the main thread.
                    @Override
                    protected void doError(String message, String code) {
                        getView().fail(message, code);
                    }

                    @Override
                    protected void doNext(BaseModel data) {
                        // For example, status "500" with message m calls fail(m, "500"), while a
                        // status equal to Constant.LOGOUT calls neither view method.
                        if (data != null && data.getStatus().equals("200")) {
                            getView().orderCancleSuccess(data.getMessage());
                        } else if (!Constant.LOGOUT.equals(data.getStatus())) {
                            getView().fail(data.getMessage(), data.getStatus());
                        }
                    }
                });
    }
}
