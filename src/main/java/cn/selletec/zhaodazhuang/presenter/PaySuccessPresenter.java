/*
 * Occupies the presenter slot for PaySuccessContract.View through BasePresenter; it overrides the
 * seven inherited lifecycle hooks, and none of them reads or changes state.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.contract.PaySuccessContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;

/**
 * Presenter of the purchase-complete screen. It makes no requests; every lifecycle hook is empty.
 */
public class PaySuccessPresenter extends BasePresenter<PaySuccessContract.View> implements PaySuccessContract.Presenter {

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
