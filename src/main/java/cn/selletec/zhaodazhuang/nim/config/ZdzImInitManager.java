/*
 * Registers or unregisters an NIM online-status observer through one app-wide instance. When the
 * SDK reports a status it will not recover from by automatic login, and an account is still
 * cached, the observer logs the user out through MainActivity. init(true) must run before any such
 * status can be seen; init(false) removes the same observer.
 */
package cn.selletec.zhaodazhuang.nim.config;

import android.text.TextUtils;

import cn.selletec.zhaodazhuang.activity.main.MainActivity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

/**
 * 云信通知的注册
 */
public class ZdzImInitManager {

    /**
     * Eagerly created, so getInstance always returns the same object and the observer field below
     * is shared by every caller.
     */
    private static final ZdzImInitManager instance = new ZdzImInitManager();

    public static ZdzImInitManager getInstance() {
        return instance;
    }

    /**
     * 在线状态：被踢下线等不再自动登录的状态时退出登录。logout clears ZdzCache first, so the
     * status change that logout itself causes does not come back here.
     */
    private final Observer<StatusCode> onlineStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            if (code.wontAutoLogin() && !TextUtils.isEmpty(ZdzCache.getAccount())) {
                MainActivity.logout(ZdzCache.getContext(), true);
            }
        }
    };

    /**
     * register 为 false 时注销
     */
    public void init(boolean register) {
        // The observer must be the same instance for register and unregister, which is why it
        // lives in a field rather than being created per call.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);
    }
}
