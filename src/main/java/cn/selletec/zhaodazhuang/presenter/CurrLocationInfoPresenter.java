/*
 * Presenter whose lifecycle hooks are all empty, so it holds no state and does nothing beyond what
 * BasePresenter itself does. Its view type comes from CurrLocationMapContract, while the interface
 * it implements comes from CurrLocationInfoContract.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.contract.CurrLocationInfoContract;
import cn.selletec.zhaodazhuang.contract.CurrLocationMapContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;

/**
 * 显示目标位置的地图（页面实现的是 CurrLocationMapContract.View），没有服务端调用
 */
public class CurrLocationInfoPresenter extends BasePresenter<CurrLocationMapContract.View> implements CurrLocationInfoContract.Presenter {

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
