/*
 * Loads the contact list with no request parameters and passes the resulting ContactBean to
 * contactSuccess. The request goes through RxHelper.handleResult. Only doNext is overridden, so
 * error handling is left to RxObserver's default, and this presenter makes no fail call on the
 * View.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.contract.ContactContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.ContactBean;

public class ContactPresenter extends BasePresenter<ContactContract.View> implements ContactContract.Presenter {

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
    public void getContactList() {
        // Requires onCreate to have assigned apiService beforehand.
        apiService.contactsList()
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<ContactBean>() {
                    @Override
                    protected void doNext(ContactBean json) {
                        getView().contactSuccess(json);
                    }
                });
    }
}
