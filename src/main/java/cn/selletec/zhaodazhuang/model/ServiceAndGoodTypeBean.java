/*
 * Serializable flat entry with the same fields as ChatServiceTypeBean.DataBean, with used and
 * balance as ints.
 */
package cn.selletec.zhaodazhuang.model;

import java.io.Serializable;

public class ServiceAndGoodTypeBean implements Serializable {

    public String serviceType;
    public String ordersId;
    public String goodsId;
    public String goodsName;
    public String typeName;
    public int used;
    public int balance;
    public String type;
}
