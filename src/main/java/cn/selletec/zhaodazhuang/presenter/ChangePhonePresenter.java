/*
 * Sends SMS verification codes and submits a phone-number change, reporting each outcome to the
 * View. Both requests run on io with main-thread callbacks and decide success from the BaseModel
 * status instead of going through RxHelper.handleResult. changePhone sends the phone together with
 * the code to the resetPhone endpoint. apiService is assigned in onCreate, which must run before
 * either request; the other lifecycle hooks are empty.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.contract.ChangePhoneContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.BaseModel;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ChangePhonePresenter extends BasePresenter<ChangePhoneContract.View> implements ChangePhoneContract.Presenter {

    private ApiService apiService;

    @Override
    protected void onCreate() {
        // Shared Retrofit service created once; both request methods use it.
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
    public void getSmsCode(String phone, String type) {
        HashMap<String,String> map = new HashMap<>();
        map.put("phone",phone);
        map.put("type",type);
        apiService.getSmsCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseModel>() {
                    @Override
                    protected void doError(String msg, String status) {
                        // Errors that RxObserver reports arrive here as msg and status and reach
                        // the same fail callback as non-"200" responses.
                        getView().fail(msg,status);
                    }


                    @Override
                    protected void doNext(BaseModel baseModel) {
                        // Status "200" calls smsSendSuccess. Any other status except
                        // Constant.LOGOUT calls fail with the server's message and status.
                        // Constant.LOGOUT produces no callback.
                        if (baseModel != null && baseModel.getStatus().equals("200")){
                            getView().smsSendSuccess(baseModel.getMessage());
                        }else {
                            if (!Constant.LOGOUT.equals(baseModel.getStatus())){
                                getView().fail(baseModel.getMessage(),baseModel.getStatus());
                            }

                        }
                    }
                });
    }

    @Override
    public void changePhone(String phone, String code) {
        HashMap<String,String> map = new HashMap<>();
        map.put("phone",phone);
        map.put("code",code);
        apiService.resetPhone(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseModel>() {
                    @Override
                    protected void doError(String msg, String status) {
                        getView().fail(msg,status);
                    }


                    @Override
                    protected void doNext(BaseModel baseModel) {
                        if (baseModel != null && baseModel.getStatus().equals("200")){
                            getView().success(baseModel.getMessage());
                        }else {
                            if (!Constant.LOGOUT.equals(baseModel.getStatus())){
                                getView().fail(baseModel.getMessage(),baseModel.getStatus());
                            }

                        }
                    }
                });

    }
}
