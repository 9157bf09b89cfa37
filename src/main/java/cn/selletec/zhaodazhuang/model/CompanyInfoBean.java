/*
 * Holds company and user profile details as plain strings, including status, registered capital
 * and location, with no parsing or checks.
 */
package cn.selletec.zhaodazhuang.model;

public class CompanyInfoBean {

    public String userName;
    public String phone;
    public String companyName;
    public String address;
    public String logoUrl;
    public String province;
    public String city;
    public String authenticationStatus;
    public String client_id;
    public String identity;
    public String type;
    public String photoUrl;
    public String industry;
    public String registeredCapital;
    public String taxNumber;
}
