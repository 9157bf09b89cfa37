package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.contract.AndroidPdfViewContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;

/**
 * Presenter of the PDF preview screen. It makes no requests; every lifecycle hook is empty.
 */
public class AndroidPdfViewPresenter extends BasePresenter<AndroidPdfViewContract.View> implements AndroidPdfViewContract.Presenter {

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
