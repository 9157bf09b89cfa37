/*
 * Pairs a client id with a client name as two plain strings.
 */
package cn.selletec.zhaodazhuang.model;

public class CompanyBean {

    public String clientId;
    public String clientName;
}
