/*
 * Exchanges a number-verification token for the device's phone number through the getPhonee API. A
 * single eagerly created instance sends the token under the AccessToken key. The response passes
 * through RxHelper.handleResult before doNext receives a RegiestBean.
 */
package cn.selletec.zhaodazhuang.utils;

import java.util.HashMap;

import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.http.RxHelper;
import cn.selletec.zhaodazhuang.http.RxObserver;
import cn.selletec.zhaodazhuang.model.RegiestBean;

/**
 * 一键登录：用号码认证的 token 换取本机号码（user/v1/getPhonee），打码后在主线程回调
 */
public class PhoneUts {
    private static final PhoneUts INSTANCE = new PhoneUts();

    public static PhoneUts get() {
        return INSTANCE;
    }

    public void encryptedPhoneNumber(String token, final CallBack<String> callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("AccessToken", token);
        Retrofit2Request.get().Service(ApiService.class).getPhonee(map)
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<RegiestBean>() {
                    @Override
                    protected void doNext(RegiestBean data) {
                        // 138****0000
                        callBack.onCall(data.phone.substring(0, 3) + "****" + data.phone.substring(7));
                    }
                });
    }

    public interface CallBack<T> {
        void onCall(T t);
    }
}
