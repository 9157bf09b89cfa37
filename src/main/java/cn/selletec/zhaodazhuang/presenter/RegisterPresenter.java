/*
 * Serves the register view by requesting an SMS code and registering an account, and reports both
 * results through success or fail. getSmsCode reads the raw BaseModel on io and main-thread
 * schedulers and checks the status itself. regiest decodes through RxHelper.handleResult into a
 * RegiestBean. Both need apiService from onCreate.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.contract.RegisterContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.BaseModel;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.RegiestBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {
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
    public void getSmsCode(String phone, String type) {
        // The phone and type are passed through unchecked; a null value is stored as it is.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        // The request runs on the io scheduler and its callbacks return on the main thread, so the
        // view can be called directly.
        apiService.getSmsCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseModel>() {
                    @Override
                    protected void doError(String message, String code) {
                        // Errors reach the view as (message, code).
                        getView().fail(message, code);
                    }

                    @Override
                    protected void doNext(BaseModel data) {
                        // Status "200" calls success with the server message, and status "99" is
                        // dropped silently. Other statuses go to fail as (message, status), the
                        // same order as doError's (message, code).
                        if (data != null && data.getStatus().equals("200")) {
                            getView().success(data.getMessage());
                        } else if (!Constant.LOGOUT.equals(data.getStatus())) {
                            getView().fail(data.getMessage(), data.getStatus());
                        }
                    }
                });
    }

    @Override
    public void regiest(String phone, String code, String password, String regType) {
        // All four fields are always sent, null values included, and nothing here checks the code
        // or password.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);
        map.put("regType", regType);
        apiService.register(map)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<RegiestBean>() {
                    @Override
                    protected void doNext(RegiestBean data) {
                        // This calls success(RegiestBean), a different overload from the
                        // success(String) used by getSmsCode.
                        getView().success(data);
                    }

                    @Override
                    protected void doError(String message, String code) {
                        // Errors reach the view as (message, code).
                        getView().fail(message, code);
                    }
                });
    }
}
