/*
 * Base for the app's activities. onCreate sets the layout from ui, binds views with ButterKnife,
 * creates and attaches the optional presenter, then calls initView, initData and handleIntent in
 * that order. Lifecycle callbacks reach the presenter only when it exists, and one loading dialog
 * at a time is shown or hidden. onDestroy dismisses the dialog, detaches the presenter and unbinds
 * views before platform teardown.
 */
package cn.selletec.zhaodazhuang.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.selletec.zhaodazhuang.view.LoadingDialog;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Activity 基类：setContentView(ui()) -> ButterKnife -> presenter -> initView -> initData
 */
public abstract class BaseActivity<P extends BasePresenter> extends SupportActivity implements IBaseView {

    protected final String TAG = getClass().getSimpleName();
    /**
     * Lets anonymous listeners in subclasses reach the activity, where this would refer to the
     * listener.
     */
    protected Activity activity = this;
    protected P mPresenter;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    protected abstract Integer ui();

    protected abstract P initPresenter();

    protected abstract void initView();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ui());
        // Must follow setContentView so the bound views exist when initView uses them.
        unbinder = ButterKnife.bind(this);
        // May be null for screens with no server calls; every use below checks for that.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
            mPresenter.onCreate();
        }
        initView();
        initData();
        handleIntent(savedInstanceState, getIntent());
    }

    /**
     * 处理启动 Intent（ErrorActivity 重写）
     */
    protected void handleIntent(Bundle savedInstanceState, Intent intent) {
    }

    public void showLoadingDialog(Context context, String msg) {
        // Any dialog already showing is dismissed first, so only one is tracked.
        hideLoadingDialog();
        LoadingDialog.Builder builder = new LoadingDialog.Builder(context);
        builder.setMessage(msg);
        loadingDialog = builder.build();
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even if the dialog was not showing, so the next show builds a fresh one.
        loadingDialog = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mPresenter != null) mPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) mPresenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPresenter != null) mPresenter.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPresenter != null) mPresenter.saveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            // onDestroy runs before detachView, so the presenter can still reach the view while
            // cleaning up.
            mPresenter.detachView();
        }
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}
