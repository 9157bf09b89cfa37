/*
 * Logs in with phone and password. It puts the credentials, login type, a device description and
 * the app version into a form map and sends them through ApiService. On success it gives the view
 * a LoginSuccessBean that also carries the entered credentials. apiService is set in onCreate,
 * which must come before login.
 */
package cn.selletec.zhaodazhuang.presenter;

import android.os.Bundle;

import cn.selletec.zhaodazhuang.contract.AccPwdLoginContract;
import cn.selletec.zhaodazhuang.core.BasePresenter;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.LoginSuccessBean;
import cn.selletec.zhaodazhuang.utils.AppUtils;
import cn.selletec.zhaodazhuang.utils.SystemUtil;

import java.util.HashMap;

/**
* @描述: 账号密码登录
*/

public class AccPwdLoginPresenter extends BasePresenter<AccPwdLoginContract.View> implements AccPwdLoginContract.Presenter {

    private ApiService apiService;

    @Override
    protected void onCreate() {
        apiService = Retrofit2Request.get().Service(ApiService.class);
    }

    @Override
    public void login(final String phone, final String password, String loginType) {
        HashMap<String,String> map = new HashMap<>();
        map.put("phone",phone);
        map.put("password",password);
        map.put("loginType",loginType);
        // Joins device model and OS version into one labelled string; for example, model X and
        // version 10 give 型号:X,系统:10.
        map.put("modelStr","型号:"+SystemUtil.getSystemModel()+",系统:"+SystemUtil.getSystemVersion());
        map.put("appVersion",AppUtils.getVersionName());
        apiService.login(map).compose(RxHelper.handleResult()).subscribe(new RxObserver<LoginSuccessBean>() {
            @Override
            protected void doNext(LoginSuccessBean loginSuccessBean) {
                // phone and password are final so this callback can read them; they are copied
                // onto the bean before the view receives it.
                loginSuccessBean.setAccount(phone);
                loginSuccessBean.setPassword(password);
                getView().success(loginSuccessBean);
            }

            // 显示服务器的提示，如密码错误
            @Override
            protected void doError(String message, String code) {
                getView().showToast(message);
            }
        });
    }

    @Override
    protected void onResume() {

    }

    @Override
    protected void onPause() {

    }

    @Override
    protected void onStart() {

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
}
