/*
 * Holds one key and value pair, both strings, for an industry list.
 */
package cn.selletec.zhaodazhuang.model;

public class IndustryListBean {

    public String key;
    public String value;
}
