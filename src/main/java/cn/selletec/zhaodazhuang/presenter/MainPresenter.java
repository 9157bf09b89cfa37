/*
 * Sends the installed app's version name to the version-check endpoint and passes the returned
 * VersionBean to the main view. The ApiService assigned in onCreate must exist before checkVersion
 * is called. The reply is decoded through RxHelper.handleResult.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.contract.MainContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.VersionBean;

import com.blankj.utilcode.util.AppUtils;

import java.util.HashMap;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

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
    public void checkVersion() {
        HashMap<String, String> map = new HashMap<>();
        // The version name is read at call time through the utilcode AppUtils, so an app whose
        // versionName is "1.2.0" sends version=1.2.0.
        map.put("version", AppUtils.getAppVersionName());

        apiService.checkVersion(map)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<VersionBean>() {
                    // No doError override, so a failed check makes no view call from here.
                    @Override
                    protected void doNext(VersionBean data) {
                        getView().versionSuccess(data);
                    }
                });
    }
}
