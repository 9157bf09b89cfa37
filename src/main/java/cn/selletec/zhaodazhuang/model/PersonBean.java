/*
 * Holds a person's company, identity and service data, two int status codes, and a list of
 * GroupBean groups.
 */
package cn.selletec.zhaodazhuang.model;

import java.util.List;

public class PersonBean {

    public String companyName;
    public String logoUrl;
    public int status;
    public String serviceType;
    public String goodsId;
    public String identity;
    public int invoiceStatus;
    public List<GroupBean> imGroupList;
}
