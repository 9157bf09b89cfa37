/*
 * Carries an identity id and a list of per-order service entries, and both classes implement
 * Serializable so instances can be written with Java serialization.
 */
package cn.selletec.zhaodazhuang.model;

import java.io.Serializable;
import java.util.List;

public class ChatServiceTypeBean implements Serializable {

    public String identityId;
    public List<DataBean> list;

    /**
     * Each entry ties an order and goods item to a service type, with used and balance counts
     * stored as ints.
     */
    public static class DataBean implements Serializable {
        public String serviceType;
        public String ordersId;
        public String goodsId;
        public String goodsName;
        public String typeName;
        public int used;
        public int balance;
        public String type;
    }
}
