/*
 * Submits user feedback about one service. feedBack sends the service id and the text to
 * ApiService.feedback through the proxy created in onCreate. The request runs on the io scheduler,
 * and the result is observed on the main thread. The raw BaseModel reply is checked by status:
 * success gets the server message, a status equal to Constant.LOGOUT gets no callback, and
 * anything else is reported through fail.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.contract.SuggestionsContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.BaseModel;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SuggestionsPresenter extends BasePresenter<SuggestionsContract.View>
        implements SuggestionsContract.Presenter{
    /**
     * Assigned only in onCreate; feedBack needs it set before it is called.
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

    @Override
    protected void onDestroy() {

    }

    @Override
    public void feedBack(String serviceId, String content) {
        // Both values are sent as given, including empty content; any length or blank check has to
        // happen in the view before this call.
        Map<String,String> map = new HashMap<>();
        map.put("serviceId",serviceId);
        map.put("content",content);
        // The schedulers are set here rather than through RxHelper.handleResult, so the full
        // BaseModel reaches doNext.
        apiService.feedback(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseModel>() {
                    @Override
                    protected void doError(String msg, String status) {
                        getView().fail(msg, status);
                    }

                    @Override
                    protected void doNext(BaseModel baseModel) {
                        // For example, status "200" with message "ok" calls success("ok"). A
                        // status equal to Constant.LOGOUT calls nothing, and status "400" with
                        // message "bad" calls fail("bad", "400").
                        if (baseModel != null && baseModel.getStatus().equals("200")) {
                            getView().success(baseModel.getMessage());
                        }  else if (!Constant.LOGOUT.equals(baseModel.getStatus())){
                            getView().fail(baseModel.getMessage(),baseModel.getStatus());
                        }
                    }
                });
    }
}
