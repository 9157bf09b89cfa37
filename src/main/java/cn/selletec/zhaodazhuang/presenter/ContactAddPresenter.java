/*
 * Calls the checkAddMember endpoint and submits a new member contact through addMemberUser. Both
 * methods show loading before the request, run it on io with main-thread callbacks, and hide
 * loading whether the call succeeds or fails. Failures here are reported with showToast rather
 * than a fail callback. Every non-"200" status is toasted, with no special case for a logout
 * status. apiService is assigned in onCreate, which must run before either method.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.selletec.zhaodazhuang.contract.ContactAddContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.BaseModel;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ContactAddPresenter extends BasePresenter<ContactAddContract.View> implements ContactAddContract.Presenter {

    private ApiService apiService;

    @Override
    protected void onCreate() {
        // Shared Retrofit service created once; check and addContact both depend on it.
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

    /**
     * Loading is shown first and hidden in both doNext and doError.
     */
    @Override
    public void check() {
        getView().showLoading("");
        // No parameters are sent; the outcome consists only of the server's status and message.
        apiService.checkAddMember()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseModel>() {
                    @Override
                    protected void doNext(BaseModel baseModel) {
                        getView().hideLoading();
                        // Only status "200" reaches checksuccess. Other statuses show the server
                        // message.
                        if (baseModel != null && baseModel.getStatus().equals("200")){
                            getView().checksuccess(baseModel.getMessage());
                        }else {
                            getView().showToast(baseModel.getMessage());
                        }
                    }

                    @Override
                    protected void doError(String message, String code) {
                        // Loading is hidden first so that the toast appears over a settled screen.
                        // checksuccess is not called on this path.
                        getView().hideLoading();
                        getView().showToast(message);
                    }
                });
    }

    @Override
    public void addContact(String clientId, String name, String email, String sex, String phone, String identityId, String isRemind) {
        // Loading is shown before the map is built and the request is fired, and both callbacks
        // hide it again.
        getView().showLoading("");
        HashMap<String,String> map = new HashMap<>();
        map.put("clientId", clientId);
        map.put("name", name);
        if (!TextUtils.isEmpty(email)){
            map.put("email", email);
        }
        map.put("sex", sex);
        map.put("phone", phone);
        map.put("identityId", identityId);
        map.put("isRemind", isRemind);
        apiService.addMemberUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseModel>() {
                    @Override
                    protected void doNext(BaseModel baseModel) {
                        getView().hideLoading();
                        // Only status "200" reaches success. Other statuses show the server
                        // message, and loading is hidden either way.
                        if (baseModel != null && baseModel.getStatus().equals("200")){
                            getView().success(baseModel.getMessage());
                        }else {
                            getView().showToast(baseModel.getMessage());
                        }
                    }

                    @Override
                    protected void doError(String message, String code) {
                        // Only the message is shown to the user; the code argument is not passed
                        // to the View.
                        getView().hideLoading();
                        getView().showToast(message);
                    }
                });

    }
}
