/*
 * Occupies the presenter slot for ServiceCollectContract.View through BasePresenter; it overrides
 * the seven inherited lifecycle hooks, and none of them touches the view or any data.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.contract.ServiceCollectContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;

/**
 * Presenter of the service-material collection screen. It makes no requests; every lifecycle hook is empty.
 */
public class ServiceCollectPresenter extends BasePresenter<ServiceCollectContract.View> implements ServiceCollectContract.Presenter {

    @Override
    protected void onCreate() {

    }

    /**
     * Nothing goes into outState, so a recreated screen has no presenter state to restore.
     */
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
