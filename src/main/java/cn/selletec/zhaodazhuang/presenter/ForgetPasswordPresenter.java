/*
 * Backs a password reset in three calls. checkIsRegiest asks whether a phone number is registered,
 * getSmsCode sends a verification code, and resetPassword submits the phone, new password, code
 * and type. checkIsRegiest goes through RxHelper.handleResult and returns an IsExitBean. The other
 * two calls run on io with main-thread callbacks and decide success from the BaseModel status.
 * View.success receives an IsExitBean from checkIsRegiest and a message string from resetPassword.
 * apiService must be set by onCreate before any call.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.contract.ForgetPasswordContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.BaseModel;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.IsExitBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.View> implements ForgetPasswordContract.Presenter {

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
    public void checkIsRegiest(String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);

        // The existence result is passed to the View unread, so the View decides what a registered
        // or unregistered phone means.
        apiService.checkPhoneExist(map)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<IsExitBean>() {
                    @Override
                    protected void doNext(IsExitBean json) {
                        getView().success(json);
                    }

                    @Override
                    protected void doError(String msg, String status) {
                        getView().fail(msg, status);
                    }
                });
    }

    @Override
    public void getSmsCode(String phone, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        apiService.getSmsCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseModel>() {
                    @Override
                    protected void doError(String msg, String status) {
                        getView().fail(msg, status);
                    }


                    @Override
                    protected void doNext(BaseModel baseModel) {
                        // Status "200" calls smsSendSuccess with the server message. Other
                        // statuses except Constant.LOGOUT go to fail, and Constant.LOGOUT produces
                        // no callback.
                        if (baseModel != null && baseModel.getStatus().equals("200")) {
                            getView().smsSendSuccess(baseModel.getMessage());
                        } else {
                            if (!Constant.LOGOUT.equals(baseModel.getStatus())) {
                                getView().fail(baseModel.getMessage(), baseModel.getStatus());
                            }

                        }
                    }
                });
    }

    @Override
    public void resetPassword(String phone, String password, String code, String type) {
        // All four keys are put unconditionally, unlike the optional fields in other presenters
        // that are skipped when empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("code", code);
        map.put("type", type);
        apiService.resetPassword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseModel>() {
                    @Override
                    protected void doError(String msg, String status) {
                        getView().fail(msg, status);
                    }


                    @Override
                    protected void doNext(BaseModel baseModel) {
                        // A "200" status passes the server message to success; any other status
                        // except Constant.LOGOUT is reported through fail.
                        if (baseModel != null && baseModel.getStatus().equals("200")) {
                            getView().success(baseModel.getMessage());
                        } else {
                            if (!Constant.LOGOUT.equals(baseModel.getStatus())) {
                                getView().fail(baseModel.getMessage(), baseModel.getStatus());
                            }

                        }
                    }
                });
    }
}
