/*
 * Pairs a pid with a pName, both kept as strings.
 */
package cn.selletec.zhaodazhuang.model;

public class ProviceCityBean {

    public String pid;
    public String pName;
}
