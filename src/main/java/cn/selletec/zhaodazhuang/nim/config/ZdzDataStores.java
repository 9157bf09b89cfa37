/*
 * Stores IM user settings through SPUtils in one preferences file, each value under its own key
 * constant; ZdzCache.setAccount writes the account here.
 */
package cn.selletec.zhaodazhuang.nim.config;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;

public class ZdzDataStores {

    final static String key_user_account = "key_user_account";

    final static String key_user_token = "key_user_token";

    final static String key_msg_ignore = "key_msg_ignore";

    /**
     * Every key lives in the "Zdz" preferences file, opened in private mode.
     */
    static SPUtils get() {
        // Each accessor calls this anew rather than holding an instance.
        return SPUtils.getInstance("Zdz", Context.MODE_PRIVATE);
    }

    public static String setUserToken() {
        return get().getString(key_user_account, "");
    }

    public static String getUserAccount() {
        return get().getString(key_user_account, "");
    }

    public static void setUserAccount(String account) {
        get().put(key_user_account, account);
    }

    public static void setUserToken(String token) {
        get().put(key_user_token, token);
    }

    public static void getUserToken(String token) {
        get().put(key_user_token, token);
    }


    public static void setMsgIgnore(boolean isMsgIgnore) {
        get().put(key_msg_ignore, isMsgIgnore);
    }

    public static boolean getMsgIgnore() {
        // A flag that was never stored reads as false.
        return get().getBoolean(key_msg_ignore, false);
    }
}
