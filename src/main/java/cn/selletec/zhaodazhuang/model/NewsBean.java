/*
 * Carries two plain strings, client and goods, with no other logic.
 */
package cn.selletec.zhaodazhuang.model;

public class NewsBean {

    public String client;
    public String goods;
}
