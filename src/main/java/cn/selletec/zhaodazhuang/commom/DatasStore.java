/*
 * Keeps the user account and token, the last known location, the search history and the phone
 * number in the default SPUtils preferences, all through static methods with no state of their
 * own. setCurrLocation copies one AMapLocation into the curr_* keys named in Constant, and the
 * getters read those keys back, each with its own fallback when nothing has been stored.
 * Coordinates and altitude are kept as strings, speed and bearing as floats, and location type and
 * accuracy as ints, so each getter must use the type its key was written with. Search history is
 * kept as JSON array text that starts and resets as "[]".
 */
package cn.selletec.zhaodazhuang.commom;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SPUtils;

import org.json.JSONArray;

/**
 * setUserAccount          设置用户帐号
 * getUserAccount          获取用户帐号
 * setUserToken            设置用户密钥
 * getUserToken            获取用户密钥
 * ------------------------------
 * getLatitude             纬度
 * getLongitude            经度
 * getAltitude             海拔
 * getSpeed                速度
 * getBearing              角度
 * getCityCode             城市编码
 * getAdCode               地区编码
 * getCountry              国家信息
 * getProvince             省信息
 * getCity                 城市信息
 * getDistrict             城区信息
 * getRoad                 道路信息
 * getStreet               街道信息
 * getPoiname              sim的poi 思南路
 * getLocationType         这个是算法类型，提供者发送过来的，没有参考意义，如果要意义的话再转换成WIFI和GPS，还有一种情况就是模拟方式，也就是模拟位置导致的定位，此处没转换
 * getAoiname              sim的aoi 瑞金二路 400路  【参考意义,普通的就是aoi=poi,可以使用这个设置(必须高德,大厂才有这个aoi,保存在MySQL方便)】
 * getAddress              地址，按照省份，城市，区县，街道+门牌号的格式
 * getDescription          获取 获取当前位置的描述，例如在XX之间附近，不一定准确，只是一个参考
 * getAccuracy             精度 获取当前精确范围的半径
 * getCoordType            坐标系类型
 * setCurrLocation         设置当前最新地址信息
 * ------------------------------
 * saveSearchHistory       设置搜索记录
 * clearSearchHistory      清除搜索记录
 */
public class DatasStore {
    /******************************
     * #############################
     *
     * @用户token
     */
    //设置用户帐号
    public static void setUserAccount(String account) {
        // Stored as given; getUserAccount falls back to "" when the key is absent.
        SPUtils.getInstance().put(Constant.user_account, account);
    }

    public static String getUserAccount() {
        return SPUtils.getInstance().getString(Constant.user_account, "");
    }

    //设置用户密钥
    public static void setUserToken(String token) {
        // This key differs from the "token" key that Constant.saveUser writes, so the two tokens
        // are kept apart.
        SPUtils.getInstance().put(Constant.user_token, token);
    }

    public static String getUserToken() {
        return SPUtils.getInstance().getString(Constant.user_token, "");
    }

    /**
     * #############################
     *
     * @纬度
     */
    public static String getLatitude() {
        // Returns the text setCurrLocation formatted from a double, or "" before any location is
        // saved.
        return SPUtils.getInstance().getString(Constant.curr_latitude, "");
    }

    public static void setLatitude(String latitude) {
        // Overwrites only the latitude; the other location keys keep the last snapshot.
        SPUtils.getInstance().put(Constant.curr_latitude, latitude);
    }

    /**
     * #############################
     *
     * @经度
     */
    public static String getLongitude() {
        return SPUtils.getInstance().getString(Constant.curr_longitude, "");
    }

    public static void setLongitude(String longitude) {
        SPUtils.getInstance().put(Constant.curr_longitude, longitude);
    }

    /**
     * #############################
     *
     * @海拔
     */
    public static String getAltitude() {
        // Unlike the other text getters, the fallback here is null, so a caller must check for
        // null before parsing.
        return SPUtils.getInstance().getString(Constant.curr_altitude, null);
    }

    /**
     * #############################
     *
     * @速度
     */
    public static float getSpeed() {
        // Returns 0 both before any location is saved and when the stored speed was 0, so the two
        // cases cannot be told apart here.
        return SPUtils.getInstance().getFloat(Constant.curr_speed, 0);
    }

    /**
     * #############################
     *
     * @角度
     */
    public static float getBearing() {
        return SPUtils.getInstance().getFloat(Constant.curr_bearing, 0);
    }

    /**
     * #############################
     *
     * @城市编码
     */
    public static String getCityCode() {
        return SPUtils.getInstance().getString(Constant.curr_citycode, "");
    }

    /**
     * #############################
     *
     * @地区编码
     */
    public static String getAdCode() {
        return SPUtils.getInstance().getString(Constant.curr_adcode, "");
    }

    /**
     * #############################
     *
     * @国家信息
     */
    public static String getCountry() {
        return SPUtils.getInstance().getString(Constant.curr_country, "");
    }

    /**
     * #############################
     *
     * @省信息
     */
    public static String getProvince() {
        return SPUtils.getInstance().getString(Constant.curr_province, "");
    }

    /**
     * #############################
     *
     * @城市信息
     */
    public static String getCity() {
        return SPUtils.getInstance().getString(Constant.curr_city, "");
    }

    /**
     * #############################
     *
     * @城区信息
     */
    public static String getDistrict() {
        return SPUtils.getInstance().getString(Constant.curr_district, "");
    }

    /**
     * #############################
     *
     * @道路信息
     */
    public static String getRoad() {
        return SPUtils.getInstance().getString(Constant.curr_road, "");
    }

    /**
     * #############################
     *
     * @街道信息
     */
    public static String getStreet() {
        return SPUtils.getInstance().getString(Constant.curr_street, "");
    }

    /**
     * #############################
     *
     * @sim的poi 思南路
     */
    public static String getPoiname() {
        return SPUtils.getInstance().getString(Constant.curr_poiname, "");
    }

    /**
     * #############################
     *
     * @这个是算法类型，提供者发送过来的，没有参考意义，如果要意义的话再转换成WIFI和GPS，还有一种情况就是模拟方式，也就是模拟位置导致的定位，此处没转换
     */
    public static int getLocationType() {
        // -1 is the fallback when no type has been stored yet.
        return SPUtils.getInstance().getInt(Constant.curr_locationType, -1);
    }

    /**
     * #############################
     *
     * @sim的aoi 瑞金二路 400路  【参考意义,普通的就是aoi=poi,可以使用这个设置(必须高德,大厂才有这个aoi,保存在MySQL方便)】
     */
    public static String getAoiname() {
        return SPUtils.getInstance().getString(Constant.curr_aoiname, "");
    }

    /**
     * #############################
     *
     * @地址，按照省份，城市，区县，街道+门牌号的格式
     */
    public static String getAddress() {
        return SPUtils.getInstance().getString(Constant.curr_address, "");
    }

    /**
     * #############################
     *
     * @获取当前位置的描述，例如在XX之间附近，不一定准确，只是一个参考
     */
    public static String getDescription() {
        return SPUtils.getInstance().getString(Constant.curr_description, "");
    }

    /**
     * #############################
     *
     * @获取当前精确范围的半径
     */
    public static int getAccuracy() {
        // The radius was cast to an int when stored, which drops the fraction: 29.7 is kept and
        // returned as 29.
        return SPUtils.getInstance().getInt(Constant.curr_accuracy, 0);
    }

    /**
     * #############################
     *
     * @坐标系类型
     */
    public static String getCoordType() {
        return SPUtils.getInstance().getString(Constant.curr_coordType, "");
    }

    /**
     * Writes the given location's fields as one snapshot; a null location changes nothing, so the
     * previous snapshot stays readable.
     */
    public static void setCurrLocation(AMapLocation amapLocation) {
        if (amapLocation == null) {
            return;
        }
        // String.format with "%s" turns the double into its text, e.g. 121.47 becomes "121.47",
        // which getLongitude and getLatitude hand back unchanged.
        SPUtils.getInstance().put(Constant.curr_longitude, String.format("%s", amapLocation.getLongitude()));
        SPUtils.getInstance().put(Constant.curr_latitude, String.format("%s", amapLocation.getLatitude()));

        SPUtils.getInstance().put(Constant.curr_altitude, String.format("%s", amapLocation.getAltitude()));
        // Speed and bearing go in as floats, matching getSpeed and getBearing, which read them
        // with getFloat.
        SPUtils.getInstance().put(Constant.curr_speed, amapLocation.getSpeed());
        SPUtils.getInstance().put(Constant.curr_bearing, amapLocation.getBearing());

        // The text fields are stored as the location returns them, with no check for empty values.
        SPUtils.getInstance().put(Constant.curr_citycode, amapLocation.getCityCode());
        SPUtils.getInstance().put(Constant.curr_adcode, amapLocation.getAdCode());
        SPUtils.getInstance().put(Constant.curr_country, amapLocation.getCountry());
        SPUtils.getInstance().put(Constant.curr_province, amapLocation.getProvince());
        SPUtils.getInstance().put(Constant.curr_city, amapLocation.getCity());
        SPUtils.getInstance().put(Constant.curr_district, amapLocation.getDistrict());
        SPUtils.getInstance().put(Constant.curr_road, amapLocation.getRoad());
        SPUtils.getInstance().put(Constant.curr_street, amapLocation.getStreet());
        SPUtils.getInstance().put(Constant.curr_poiname, amapLocation.getPoiName());
        // Kept as an int, which getLocationType reads with getInt.
        SPUtils.getInstance().put(Constant.curr_locationType, amapLocation.getLocationType());

        SPUtils.getInstance().put(Constant.curr_aoiname, amapLocation.getAoiName());
        SPUtils.getInstance().put(Constant.curr_address, amapLocation.getAddress());
        SPUtils.getInstance().put(Constant.curr_description, amapLocation.getDescription());
        SPUtils.getInstance().put(Constant.curr_provider, amapLocation.getProvider());

        // Stored as an int, to match getAccuracy.
        SPUtils.getInstance().put(Constant.curr_accuracy, (int) amapLocation.getAccuracy());
        SPUtils.getInstance().put(Constant.curr_coordType, amapLocation.getCoordType());
    }

    /**
     * 设置搜索记录
     */
    public static void saveSearchHistory(String json) {
        // new JSONArray throws for text that is not an array, such as "abc" or "{}"; the catch
        // then drops the error and the earlier history stays.
        try {
            // only a valid JSON array is stored
            new JSONArray(json);
            // The text given is stored, not the parsed array, so its spacing and order are kept as
            // written.
            SPUtils.getInstance().put(Constant.search_history_json, json);
        } catch (Exception e) {

        }
    }

    /**
     * 获取搜索记录
     */
    public static String getSearchHistory() {
        // The "[]" fallback matches what clearSearchHistory writes, so a cleared history and one
        // never saved read the same.
        return SPUtils.getInstance().getString(Constant.search_history_json, "[]");
    }

    /**
     * 搜索清除搜索记录
     */
    public static void clearSearchHistory() {
        try {
            // Writes the empty array text rather than removing the key.
            SPUtils.getInstance().put(Constant.search_history_json, "[]");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setPhoneNumber(String phoneNumber) {
        // null and empty both become "", so getPhoneNumber returns "" for them, the same as before
        // any number was saved.
        SPUtils.getInstance().put(Constant.curr_phone_number, TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber);
    }

    /**
     * 获取本机手机号码
     */
    public static String getPhoneNumber() {
        return SPUtils.getInstance().getString(Constant.curr_phone_number, "");
    }
}
