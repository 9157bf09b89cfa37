/*
 * Pairs a client id with an int isDel flag that defaults to 0.
 */
package cn.selletec.zhaodazhuang.model;

public class IsExitBean {

    public String clientId;
    public int isDel;
}
