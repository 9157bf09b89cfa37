/*
 * Describes one service request; serviceTime and createTime are long values, while status and the
 * secret flag are strings.
 */
package cn.selletec.zhaodazhuang.model;

public class ServiceBean {

    public String serviceContent;
    public long serviceTime;
    public String serviceType;
    public String status;
    public String statusName;
    public String serviceTit;
    public String identity;
    public String serviceId;
    public long createTime;
    public String serviceTypeStr;
    public String is_secret;
    public String service_avata;
    public String serviceOn;
}
