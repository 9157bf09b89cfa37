/*
 * Holds only lifecycle wiring for its View. onCreate builds apiService from Retrofit2Request, and
 * every other lifecycle hook is empty. The presenter declares no request methods of its own.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.contract.EnterpriseChangeDataContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;

public class EnterpriseChangeDataPresenter extends BasePresenter<EnterpriseChangeDataContract.View> implements EnterpriseChangeDataContract.Presenter {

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
}
