/*
 * Holds invoice details as strings: header, registration and bank data, a contact phone, and
 * several image URLs.
 */
package cn.selletec.zhaodazhuang.model;

public class InvoiceBean {

    public String header;
    public String taxUrl;
    public String orgUrl;
    public String phone;
    public String registrationCode;
    public String registrationAddress;
    public String bankName;
    public String bankAccount;
    public String invoiceId;
    public String picUrl;
}
