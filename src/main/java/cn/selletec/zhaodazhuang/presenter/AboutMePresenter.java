/*
 * Asks the server about the current app version and passes the returned VersionBean to the view.
 * The ApiService is built in onCreate, so checkVersion must only run after that; the other
 * lifecycle hooks do nothing.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.contract.AboutMeContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.VersionBean;

import com.blankj.utilcode.util.AppUtils;

import java.util.HashMap;

public class AboutMePresenter extends BasePresenter<AboutMeContract.View> implements AboutMeContract.Presenter {

    private ApiService apiService;
    @Override
    protected void onCreate() {
        apiService = Retrofit2Request.get().Service(ApiService.class);
    }

    @Override
    public void checkVersion() {
        HashMap<String,String> map = new HashMap<>();
        // The version name comes from the utility library's AppUtils, not the project's own
        // AppUtils class.
        map.put("version",AppUtils.getAppVersionName());
        apiService.checkVersion(map).compose(RxHelper.handleResult()).subscribe(new RxObserver<VersionBean>() {
            @Override
            protected void doNext(VersionBean versionBean) {
                getView().versionSuccess(versionBean);
            }

            // Errors are dropped here, so a failed check produces no view callback at all.
            @Override
            protected void doError(String message, String code) {

            }
        });
    }

    @Override
    protected void onResume() {

    }

    @Override
    protected void onPause() {

    }

    @Override
    protected void onStart() {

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
}
