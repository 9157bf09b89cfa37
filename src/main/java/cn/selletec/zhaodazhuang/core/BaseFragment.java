/*
 * Base for MVP fragments: onCreateView inflates the layout from ui(), binds views, creates and
 * attaches the presenter, then runs initView and initData. Later lifecycle callbacks are forwarded
 * to the presenter whenever one exists. The presenter lives with the fragment's view, not the
 * fragment: onDestroyView destroys and detaches it, and a recreated view gets a new one from
 * initPresenter. One loading dialog at a time is kept, and the show and hide helpers replace or
 * dismiss it.
 */
package cn.selletec.zhaodazhuang.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.selletec.zhaodazhuang.view.LoadingDialog;

/**
 * Fragment 基类，与 BaseActivity 同样的顺序
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    protected final String TAG = getClass().getSimpleName();
    protected P mPresenter;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    /**
     * Layout resource to inflate; the Integer is unboxed when passed to inflate, so returning null
     * fails there.
     */
    protected abstract Integer ui();

    protected abstract P initPresenter();

    protected abstract void initView();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(ui(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            // The cast requires the subclass to implement IBaseView; a fragment that does not
            // fails here with ClassCastException.
            mPresenter.attachView((IBaseView) this);
            mPresenter.onCreate();
        }
        // initView runs after binding, so bound fields are set, and initData runs after presenter
        // setup, so it may call mPresenter.
        initView();
        initData();
        return view;
    }

    public void showLoadingDialog(Context context, String msg) {
        // Dropping the previous dialog first keeps at most one on screen.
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
        loadingDialog = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) mPresenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) mPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) mPresenter.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) mPresenter.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPresenter != null) mPresenter.saveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Order matters: the presenter's onDestroy runs while it is still attached, then
        // detachView makes getView return null for late callbacks, and unbinding clears the view
        // fields last.
        hideLoadingDialog();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter.detachView();
        }
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }
}
