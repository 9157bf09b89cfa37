/*
 * Serves the order list view by fetching one page of orders for a status and cancelling an order.
 * The list request goes through RxHelper.handleResult and arrives as a List of OrderBean. The
 * cancel request reads the raw BaseModel on io and main-thread schedulers and checks the status
 * itself. onCreate must run first to set apiService.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.contract.MyOrderContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.BaseModel;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.OrderBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class MyOrderPresenter extends BasePresenter<MyOrderContract.View> implements MyOrderContract.Presenter {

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
    public void getOrderList(String orderStatus, String page, String pageCount) {
        HashMap<String, String> map = new HashMap<>();
        // The key is sent with exactly this spelling; renaming it changes the request the server
        // receives.
        map.put("orderStutus", orderStatus);
        map.put("page", page);
        map.put("pageCount", pageCount);
        apiService.orderList(map)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<List<OrderBean>>() {
                    // Without a doError override, a failed list load reaches no view method here.
                    @Override
                    protected void doNext(List<OrderBean> data) {
                        getView().getOrderSuccess(data);
                    }
                });

    }

    @Override
    public void cancleOrder(String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        apiService.cancleOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseModel>() {
                    // Only a status of "200" reaches the view, through orderCancleSuccess with the
                    // server's message. A different status makes no view call, and errors do not
                    // either, because doError is not overridden.
                    @Override
                    protected void doNext(BaseModel data) {
                        if (data != null && data.getStatus().equals("200")) {
                            getView().orderCancleSuccess(data.getMessage());
                        } else {
                            data.getStatus();
                        }
                    }
                });

    }
}
