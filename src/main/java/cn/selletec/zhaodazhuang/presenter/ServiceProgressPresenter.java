/*
 * Shows the progress of one service request and lets the user confirm it. getServiceDetail loads a
 * ServiceDetailBean through RxHelper.handleResult and passes it to detailSuccess. sureService
 * posts the confirmation and reads the raw BaseModel itself, choosing between sureSuccess, fail
 * and no callback by the status string. Both calls use the ApiService proxy created in onCreate.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.contract.ServiceProgressContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.BaseModel;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.ServiceDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Function : 服务进度-p
 */
public class ServiceProgressPresenter extends BasePresenter<ServiceProgressContract.View>
    implements ServiceProgressContract.Presenter{
    /**
     * Assigned only in onCreate; both request methods need it set first.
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
    public void getServiceDetail(String serviceId) {
        Map<String,String> map = new HashMap<>();
        map.put("serviceId",serviceId);
        // With only doNext overridden, a failed detail load produces no fail callback on the view
        // from this presenter.
        apiService.serviceDetail(map)
                .compose(RxHelper.<ServiceDetailBean>handleResult())
                .subscribe(new RxObserver<ServiceDetailBean>() {
                    @Override
                    protected void doNext(ServiceDetailBean serviceDetailBean) {
                        getView().detailSuccess(serviceDetailBean);
                    }


                });
    }

    @Override
    public void sureService(String serviceId) {
        Map<String,String> map = new HashMap<>();
        map.put("serviceId",serviceId);
        // This call skips RxHelper.handleResult and sets the threads itself: the request runs on
        // the io scheduler and results arrive on the Android main thread, so the view callbacks
        // below touch UI on the right thread.
        apiService.countersign(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseModel>() {
                    @Override
                    protected void doError(String msg, String status) {
                        getView().fail(msg, status);
                    }

                    @Override
                    protected void doNext(BaseModel baseModel) {
                        // Status "200" calls sureSuccess with the server message. A status equal
                        // to Constant.LOGOUT gets no callback here, and any other status goes to
                        // fail. For example, status "500" with message "x" calls fail("x", "500").
                        if (baseModel != null && baseModel.getStatus().equals("200")) {
                            getView().sureSuccess(baseModel.getMessage());
                        }else if (!Constant.LOGOUT.equals(baseModel.getStatus())){
                            getView().fail(baseModel.getMessage(),baseModel.getStatus());
                        }
                    }
                });
    }
}
