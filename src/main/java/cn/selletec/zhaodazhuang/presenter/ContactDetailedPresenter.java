/*
 * Fetches one friend's details by accid. The parsed FriendBean goes to the View's success
 * callback, or the message and status go to fail. The request passes through
 * RxHelper.handleResult. apiService is created in onCreate, and the other lifecycle hooks are
 * empty.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.contract.ContactDetailedContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.FriendBean;

import java.util.HashMap;

public class ContactDetailedPresenter extends BasePresenter<ContactDetailedContract.View> implements ContactDetailedContract.Presenter {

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
    public void friendInfo(String accid) {
        // Single-key map: the server receives only accid.
        HashMap<String, String> map = new HashMap<>();
        map.put("accid", accid);
        apiService.friendInfo(map)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<FriendBean>() {
                    @Override
                    protected void doNext(FriendBean json) {
                        // The bean is handed over without any checks; the View decides how to
                        // display it.
                        getView().success(json);
                    }

                    @Override
                    protected void doError(String msg, String status) {
                        getView().fail(msg, status);
                    }
                });

    }
}
