/*
 * Serves the pay service view by loading one goods item and placing a purchase with a chosen pay
 * type. getCommandGood decodes through RxHelper.handleResult into a GoodsBean. buy reads the raw
 * BaseModel on io and main-thread schedulers and maps its status to buySuccess or fail. The
 * ApiService assigned in onCreate must exist before either call.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.contract.PayServiceContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.BaseModel;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.GoodsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class PayServicePresenter extends BasePresenter<PayServiceContract.View> implements PayServiceContract.Presenter {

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
    public void getCommandGood(String goodsId) {
        HashMap<String, String> map = new HashMap<>();
        // Only the goods id is sent.
        map.put("goodsId", goodsId);

        apiService.getGoods(map)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<GoodsBean>() {
                    @Override
                    protected void doNext(GoodsBean data) {
                        getView().goodsSuccess(data);
                    }

                    // The empty override means a failed goods load makes no view call from this
                    // presenter.
                    @Override
                    protected void doError(String message, String code) {
                    }
                });
    }

    @Override
    public void buy(String goodsId, String payType) {
        HashMap<String, String> map = new HashMap<>();
        // Both values are passed through unchecked, including null or empty ones.
        map.put("goodsId", goodsId);
        map.put("payType", payType);
        // The raw BaseModel is read here so the code can inspect the status. subscribeOn(io) keeps
        // the request off the main thread, and observeOn delivers callbacks on the main thread,
        // where the view may be touched.
        apiService.getService(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseModel>() {
                    // Errors reach the view as (message, code).
                    @Override
                    protected void doError(String message, String code) {
                        getView().fail(message, code);
                    }

                    @Override
                    protected void doNext(BaseModel data) {
                        // Status "200" calls buySuccess with the server message, and status "99"
                        // is ignored without notice. Other statuses reach fail as (message,
                        // status), the same order as doError's (message, code).
                        if (data != null && data.getStatus().equals("200")) {
                            getView().buySuccess(data.getMessage());
                        } else if (!Constant.LOGOUT.equals(data.getStatus())) {
                            getView().fail(data.getMessage(), data.getStatus());
                        }
                    }
                });

    }
}
