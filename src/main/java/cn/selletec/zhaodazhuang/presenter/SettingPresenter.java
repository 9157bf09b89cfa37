/*
 * Handles the settings screen's logout request. logout calls ApiService.logout through the proxy
 * created in onCreate and reads the raw BaseModel rather than passing it through
 * RxHelper.handleResult. It then picks between logoutSuccess, fail or no callback by the returned
 * status. Errors raised through RxObserver go to fail with their message and status.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.contract.SettingConttact;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.BaseModel;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 设置页面
 */
public class SettingPresenter extends BasePresenter<SettingConttact.View>
    implements SettingConttact.Presenter {
    /**
     * Only onCreate assigns this, so logout must not be called before onCreate.
     */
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

    /**
     * All lifecycle hooks besides onCreate are empty; no request is cancelled when the screen goes
     * away.
     */
    @Override
    protected void onDestroy() {

    }


    @Override
    public void logout() {
        // Runs the request on the io scheduler and delivers the result on the Android main thread,
        // since the view callbacks update UI. Because handleResult is not applied, doNext receives
        // the whole BaseModel with status and message.
        apiService.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseModel>() {
                    @Override
                    protected void doError(String msg, String status) {
                        // Reached for errors RxObserver reports itself, as opposed to the
                        // status-based failures handled in doNext.
                        getView().fail(msg, status);
                    }

                    @Override
                    protected void doNext(BaseModel baseModel) {
                        // Only status "200" calls logoutSuccess. Any other status but "99" goes
                        // to fail.
                        if (baseModel != null && baseModel.getStatus().equals("200")) {
                            getView().logoutSuccess();
                        } else if (!Constant.LOGOUT.equals(baseModel.getStatus())) {
                            getView().fail(baseModel.getMessage(), baseModel.getStatus());
                        }
                    }
                });
    }
}
