/*
 * Serves the personal view by loading a company list, switching the selected company by clientId
 * and loading the person's profile. The two loads decode through RxHelper.handleResult.
 * changeCompany reads the raw BaseModel on io and main-thread schedulers and routes it by status.
 * All three need apiService from onCreate.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.contract.PersonalContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.BaseModel;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.CompanyBean;
import cn.selletec.zhaodazhuang.model.PersonBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class PersonalPresenter extends BasePresenter<PersonalContract.View> implements PersonalContract.Presenter {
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
    public void getCompanyList() {
        apiService.getClient()
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<List<CompanyBean>>() {
                    // No doError override, so a failed list load reaches no view method here.
                    @Override
                    protected void doNext(List<CompanyBean> data) {
                        getView().companyListSuccess(data);
                    }
                });
    }

    @Override
    public void changeCompany(String clientId) {
        HashMap<String, String> map = new HashMap<>();
        // The clientId is sent as given, with no check for null or empty.
        map.put("clientId", clientId);
        // The request runs on the io scheduler and its results come back on the main thread, so
        // the view callbacks below run on the UI thread.
        apiService.changeCompany(map)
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
                        // Status "200" calls changeCompanySuccess with the server message, and
                        // status "99" makes no view call. Every other status goes to fail as
                        // (message, status), as transport errors go to fail as (message, code).
                        if (data != null && data.getStatus().equals("200")) {
                            getView().changeCompanySuccess(data.getMessage());
                        } else if (!Constant.LOGOUT.equals(data.getStatus())) {
                            getView().fail(data.getMessage(), data.getStatus());
                        }
                    }
                });

    }

    @Override
    public void personage() {
        apiService.personage()
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<PersonBean>() {
                    @Override
                    protected void doNext(PersonBean data) {
                        getView().personInifo(data);
                    }

                    // The empty override means a failed profile load makes no view call from this
                    // presenter.
                    @Override
                    protected void doError(String message, String code) {
                    }
                });
    }
}
