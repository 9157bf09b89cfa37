/*
 * Caches the logged-in user's data in the private SharedPreferences file USER_INFO. saveLoginInfo
 * writes the IM account, IM token, account and token from a LoginSuccessBean, and the getters read
 * them back by the same keys, returning an empty string when a key is absent. clear wipes the
 * whole file, so every getter returns an empty string afterwards.
 */
package cn.selletec.zhaodazhuang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.selletec.zhaodazhuang.MyApp;
import cn.selletec.zhaodazhuang.model.LoginSuccessBean;

/**
 * 用户信息SP缓存
 */
public class UserInfoSPUtil {

    /**
     * 保存登录信息
     */
    public static void saveLoginInfo(LoginSuccessBean loginBean) {
        SharedPreferences sharedPreferences = MyApp.getInstance().getApplicationContext().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // A null value from the bean removes its key, as putString with null does, so the matching
        // getter then returns the empty default.
        edit.putString("im_account", loginBean.getIm_account());
        edit.putString("im_token", loginBean.getIm_token());
        edit.putString("account", loginBean.getAccount());
        // The password is not kept, and one kept by an earlier login is removed.
        edit.remove("password");
        edit.putString("token", loginBean.getToken());
        // commit writes to disk before returning; its boolean result is not checked.
        edit.commit();
    }

    public static void clear() {
        // Removes every key in the file, including the tokens.
        MyApp.getInstance().getApplicationContext().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * IM 账号
     */
    public static String getIMAccount() {
        // Each getter reopens USER_INFO by name; Android returns the same cached instance for the
        // same name, so the values written by saveLoginInfo are seen here.
        SharedPreferences sharedPreferences = MyApp.getInstance().getApplicationContext().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return "";
        }
        return sharedPreferences.getString("im_account", "");
    }

    /**
     * IM token
     */
    public static String getIMToken() {
        SharedPreferences sharedPreferences = MyApp.getInstance().getApplicationContext().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return "";
        }
        return sharedPreferences.getString("im_token", "");
    }

    public static String getAccount() {
        SharedPreferences sharedPreferences = MyApp.getInstance().getApplicationContext().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return "";
        }
        return sharedPreferences.getString("account", "");
    }

    /**
     * After saveLoginInfo or clear this key is absent, so the call then returns an empty string.
     */
    public static String getPassword() {
        SharedPreferences sharedPreferences = MyApp.getInstance().getApplicationContext().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return "";
        }
        return sharedPreferences.getString("password", "");
    }

    public static String getToken() {
        SharedPreferences sharedPreferences = MyApp.getInstance().getApplicationContext().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return "";
        }
        return sharedPreferences.getString("token", "");
    }

}
