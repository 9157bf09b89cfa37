/*
 * Holds registration result fields as public strings, including the token, identity, IM
 * credentials and profile data; only token has a getter, and LoginSuccessBean extends this class.
 */
package cn.selletec.zhaodazhuang.model;

public class RegiestBean {

    public String token;
    public String identity;
    public String imAccount;
    public String imPassword;
    public String userName;
    public String regTime;
    public String companyName;
    public String logoUrl;
    public String userId;
    /**
     * identityID is a field of its own, separate from identity above.
     */
    public String identityID;
    public String client_id;
    public String type;
    public String address;
    public String phone;
    public String authenticationStatus;
    public String photoUrl;
    public String province;
    public String city;

    public String getToken() {
        return token;
    }
}
