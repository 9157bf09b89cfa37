/*
 * Groups a goods id and service type with two lists: goods entries tied to orders, and service
 * types with their used and balance counts.
 */
package cn.selletec.zhaodazhuang.model;

import java.util.List;

public class GoodTypeBean {

    public String goodsId;

    public String serviceType;

    public List<DataBean> goodsList;
    public List<ServiceTypeBean> serviceTypeList;

    public static class DataBean {
        public String goodsId;
        public String ordersId;
        public String goodsName;
    }

    /**
     * Here used and balance are strings, unlike the int counts in the chat service beans.
     */
    public static class ServiceTypeBean {

        public String typeName;
        public String used;
        public String balance;
        public String type;
    }
}
