/*
 * Serves the phone login view with two requests, one that logs in by phone and one that sends an
 * access token. Both decode through RxHelper.handleResult and end in the view's overloaded success
 * method. Neither overrides doError, so failures make no view call here. The ApiService assigned
 * in onCreate must exist first.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.selletec.zhaodazhuang.contract.PhoneLoginContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.LoginSuccessBean;
import cn.selletec.zhaodazhuang.model.RegiestBean;
import cn.selletec.zhaodazhuang.utils.AppUtils;
import cn.selletec.zhaodazhuang.utils.SystemUtil;

import java.util.HashMap;

public class PhoneLoginPresenter extends BasePresenter<PhoneLoginContract.View> implements PhoneLoginContract.Presenter {
    private ApiService apiService;

    @Override
    protected void onCreate() {
        apiService = Retrofit2Request.get().Service(ApiService.class);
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
    protected void saveInstanceState(Bundle outState) {

    }

    @Override
    public void login(String phone, String password, String loginType) {
        // A raw HashMap is used, but every value put in is a String.
        HashMap map = new HashMap();
        map.put("phone", phone);
        // The password is added only when TextUtils.isEmpty is false, so null and "" both leave
        // the key out.
        if (!TextUtils.isEmpty(password))
            map.put("password", password);
        // Device model and system version are joined into one labelled string, read at call time.
        map.put("modelStr", "型号:" + SystemUtil.getSystemModel() + ",系统:" + SystemUtil.getSystemVersion());
        // The app version comes from the project's own utils AppUtils, not the utilcode AppUtils
        // used in MainPresenter.
        map.put("appVersion", AppUtils.getVersionName());
        map.put("loginType", loginType);
        apiService.login(map)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<LoginSuccessBean>() {
                    @Override
                    protected void doNext(LoginSuccessBean data) {
                        // This is success(LoginSuccessBean); getPhone below uses the RegiestBean
                        // overload.
                        getView().success(data);
                    }
                });
    }

    @Override
    public void getPhone(String accessToken) {
        HashMap<String, String> map = new HashMap<>();
        // The key is sent as "AccessToken" with that exact capitalisation.
        map.put("AccessToken", accessToken);
        apiService.getPhonee(map)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<RegiestBean>() {
                    @Override
                    protected void doNext(RegiestBean data) {
                        getView().success(data);
                    }
                });
    }
}
