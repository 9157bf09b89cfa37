/*
 * Presenter for the current-location picking map; every lifecycle hook is empty, so it keeps no
 * state and adds no work beyond what BasePresenter provides.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.contract.CurrLocationMapContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;

/**
 * 当前位置选点地图，没有服务端调用
 */
public class CurrLocationMapPresenter extends BasePresenter<CurrLocationMapContract.View> implements CurrLocationMapContract.Presenter {

    @Override
    protected void onCreate() {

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
