/*
 * Delegates the installed version-name lookup to the utilcode library's AppUtils.
 */
package cn.selletec.zhaodazhuang.utils;

/**
 * 应用信息
 */
public class AppUtils {
    /**
     * 当前安装的版本名
     */
    public static String getVersionName() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName();
    }
}
