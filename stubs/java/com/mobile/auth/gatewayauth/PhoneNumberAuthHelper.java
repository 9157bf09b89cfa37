// Stand-in for the Aliyun number-auth PhoneNumberAuthHelper (not served): no carrier gateway or auth page; the login token names the phone number in the system property zdz.device.phone ("SIM:" + phone, which the backend stand-in maps back).
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

public class PhoneNumberAuthHelper {
    private TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    private static String phone() {
        String phone = System.getProperty("zdz.device.phone");
        return TextUtils.isEmpty(phone) ? null : phone;
    }

    // 600007: no SIM card found, the code the real SDK reports for it.
    private static String noSim() {
        JSONObject ret = new JSONObject();
        ret.put("code", "600007");
        ret.put("msg", "未检测到sim卡");
        return ret.toJSONString();
    }

    public void setAuthSDKInfo(String secret) { }

    public boolean checkEnvAvailable() {
        return true;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setLoggerEnable(boolean enable) { }
    public void setUIClickListener(AuthUIControlClickListener listener) { }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        if (phone() != null) {
            listener.onTokenSuccess("SIM");
        } else {
            listener.onTokenFailed("SIM", noSim());
        }
    }

    // Answers off the calling stack, on the main thread: 600000 with the token, or the no-SIM failure.
    public void getLoginToken(Context context, int timeout) {
        final String phone = phone();
        final TokenResultListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (phone == null) {
                    l.onTokenFailed(noSim());
                    return;
                }
                JSONObject ret = new JSONObject();
                ret.put("code", "600000");
                ret.put("msg", "获取token成功");
                ret.put("token", "SIM:" + phone);
                l.onTokenSuccess(ret.toJSONString());
            }
        });
    }

    public void quitLoginPage() { }
    public void hideLoginLoading() { }
    public void removeAuthRegisterXmlConfig() { }
    public void removeAuthRegisterViewConfig() { }
    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) { }
    public void setAuthUIConfig(AuthUIConfig config) { }
}
