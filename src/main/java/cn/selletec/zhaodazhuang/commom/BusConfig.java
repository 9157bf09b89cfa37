/*
 * Holds two shared string tags: "changeTab" and "logout".
 */
package cn.selletec.zhaodazhuang.commom;

public class BusConfig {
    public static final String TAG_ONE_PARAM = "changeTab";
    public static final String TAG_LOGOUT = "logout";
}
