/*
 * Collects the fields of a service request as strings, including goods and order ids, contacts, a
 * file name and URL, and a secret flag; serviceTime here is a string, unlike the long in
 * ServiceBean.
 */
package cn.selletec.zhaodazhuang.model;

public class ServiceNeedBean {

    public String goodsId;
    public String orderId;
    public String serviceType;
    public String title;
    public String receiveCompany;
    public String contacts;
    public String content;
    public String contactsPhone;
    public String childId;
    public String doorType;
    public String fileName;
    public String fileUrl;
    public String isSecret;
    public String companyName;
    public String typeName;
    public String address;
    public String serviceTime;
    public String status;
}
