/*
 * Gathers path strings, preference key names and a few static helpers that keep the signed-in user
 * in SPUtil. saveUser marks the user as logged in and writes each non-empty field under its own
 * key. getUserId reads "userId" back, isLogin goes by that id alone, and logout blanks the id and
 * the token. The curr_* and search history keys are the names DatasStore uses with SPUtils for the
 * last location and the search history.
 */
package cn.selletec.zhaodazhuang.commom;

import android.os.Environment;
import android.text.TextUtils;

import cn.selletec.zhaodazhuang.model.RegiestBean;
import cn.selletec.zhaodazhuang.utils.SPUtil;

import java.io.File;

public class Constant {
    public static final String WX_CACHE_URL = "/storage/emulated/0/Android/data/com.tencent.mm/MicroMsg/Download";
    public static final String WX_DOWNLOAD_URL = "/storage/emulated/0/tencent/MicroMsg/Download";
    public static final String WX_DOWNLOAD_URL_2 = "/storage/emulated/0/Download/WeiXin";
    public static final String DOWNLOAD_URL = "/storage/emulated/0/ZDZ/download";
    public static final String DingDing_CACHE_URL = "/storage/emulated/0/DingTalk";

    public static final String WX_DOWNLOAD_SD_URL = "/tencent/MicroMsg/Download";
    public static final String WX_DOWNLOAD_SD_URL_2 = "/Download/WeiXin";
    public static final String LOGOUT = "99";
    /**
     * Built once when the class loads, from the external storage directory; with "/" as separator
     * it ends in "/ZDZ/", and files_path and log_path add "files/" then "log/", giving
     * ".../ZDZ/files/log/".
     */
    public static final String root_path = Environment.getExternalStorageDirectory() + File.separator + "ZDZ" + File.separator;//根目录
    public static final String files_path = root_path + "files" + File.separator;//文件目录
    public static final String log_path = files_path + "log" + File.separator;//日志目录
    public static final String pre_view_image_url = "pre_view_image_url";

    public static final String search_history_json = "search_history_json";


    // 坐标信息
    public static final String curr_provider = "curr_provider";
    // 当前经度
    public static final String curr_longitude = "curr_longitude";
    // 当前纬度
    public static final String curr_latitude = "curr_latitude";
    // 海拔
    public static final String curr_altitude = "curr_altitude";
    // 当前速度
    public static final String curr_speed = "curr_speed";
    // 和正北方向的夹角
    public static final String curr_bearing = "curr_bearing";
    /**
     * These keys are written by DatasStore.setCurrLocation and read back by the DatasStore
     * getters.
     */
    public static final String curr_citycode = "curr_citycode";
    public static final String curr_adcode = "curr_adcode";
    public static final String curr_country = "curr_country";
    public static final String curr_province = "curr_province";
    public static final String curr_city = "curr_city";
    public static final String curr_district = "curr_district";
    public static final String curr_road = "curr_road";
    public static final String curr_street = "curr_street";
    public static final String curr_poiname = "curr_poiname";
    public static final String curr_locationType = "curr_locationType";
    public static final String curr_aoiname = "curr_aoiname";
    public static final String curr_address = "curr_address";
    public static final String curr_description = "curr_description";
    public static final String curr_accuracy = "curr_accuracy";
    public static final String curr_coordType = "curr_coordType";

    public static final String appid_ali = "";// ali的APPid
    public static final String pid_ali = "";
    public static final String target_id_ali = "";

    public static final String user_account = "user_account";// 用户账号
    /**
     * Key used by DatasStore for the token; saveUser and logout use the separate key "token".
     */
    public static final String user_token = "user_token";// 用户密钥
    public static final String curr_phone_number = "curr_phone_number";// 本机号码

    public static final String wyyx_app_key = "YOUR_WYYX_APP_KEY";
    public static final String wyyx_app_secret = "YOUR_WYYX_APP_SECRET";


    public static final String appid_wx = "YOUR_WX_APP_ID";

    //    SP配置
    public static final String SP_IS_LOGIN = "isLogin";
    public static final String SP_IS_FIRST = "IS_FIRST";

    public static final int refresh_time = 1500;

    //SP配置结束


    public static String getUserId() {
        // isLogin depends on this value alone, so whatever blanks "userId" also ends the logged-in
        // state.
        return SPUtil.getInstance().getString("userId");
    }

    /**
     * Writes fields one by one, and a field that is null or empty is skipped, so the value stored
     * earlier under that key stays. For example, if a first user saved a photoUrl and a second
     * user's photoUrl is empty, the first user's photoUrl is still read afterwards.
     */
    public static void saveUser(RegiestBean user) {
        SPUtil instance = SPUtil.getInstance();
        // The login flag is set before any field, even when every field is empty; isLogin does not
        // read this flag.
        instance.putBoolean(SP_IS_LOGIN, true);
        if (!TextUtils.isEmpty(user.userId)) {
            instance.putString("userId", user.userId);
        }
        if (!TextUtils.isEmpty(user.userName)) {
            instance.putString("userName", user.userName);
        }
        if (!TextUtils.isEmpty(user.token)) {
            instance.putString("token", user.token);
        }
        if (!TextUtils.isEmpty(user.phone)) {
            instance.putString("phone", user.phone);
        }
        if (!TextUtils.isEmpty(user.identity)) {
            instance.putString("identity", user.identity);
        }
        if (!TextUtils.isEmpty(user.type)) {
            instance.putString("type", user.type);
        }
        if (!TextUtils.isEmpty(user.regTime)) {
            instance.putString("regTime", user.regTime);
        }
        if (!TextUtils.isEmpty(user.imAccount)) {
            instance.putString("imAccount", user.imAccount);
        }
        if (!TextUtils.isEmpty(user.imPassword)) {
            instance.putString("imPassword", user.imPassword);
        }
        if (!TextUtils.isEmpty(user.photoUrl)) {
            instance.putString("photoUrl", user.photoUrl);
        }
        if (!TextUtils.isEmpty(user.client_id)) {
            instance.putString("client_id", user.client_id);
        }
        if (!TextUtils.isEmpty(user.authenticationStatus)) {
            instance.putString("authenticationStatus", user.authenticationStatus);
        }
    }

    /**
     * Only userId and token are blanked; the other user keys and the login flag keep their values.
     * Blanking userId is what makes isLogin return false.
     */
    public static void logout() {
        SPUtil instance = SPUtil.getInstance();
        instance.putString("userId", "");
        instance.putString("token", "");
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing id and one blanked by logout both
     * count as logged out.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUserId());
    }

}
