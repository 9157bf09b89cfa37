package cn.selletec.zhaodazhuang.core;

import android.os.Bundle;

/**
 * MVP 中 Presenter 的基类，生命周期由 BaseActivity / BaseFragment 转发
 */
public abstract class BasePresenter<V extends IBaseView> {

    private V mView;

    void attachView(V view) {
        mView = view;
    }

    void detachView() {
        mView = null;
    }

    /**
     * Null once the view has been destroyed.
     */
    public V getView() {
        return mView;
    }

    protected abstract void onCreate();

    protected abstract void saveInstanceState(Bundle outState);

    protected abstract void onStart();

    protected abstract void onResume();

    protected abstract void onPause();

    protected abstract void onStop();

    protected abstract void onDestroy();
}
