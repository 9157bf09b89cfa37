/*
 * Holds two update flags plus message, version and download URL strings.
 */
package cn.selletec.zhaodazhuang.model;

public class VersionBean {

    public boolean isUpdate;
    public boolean forceUpdate;
    public String updateMsg;
    public String version;
    public String apkUrl;
}
