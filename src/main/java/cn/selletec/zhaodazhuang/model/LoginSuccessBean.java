/*
 * Extends the public registration fields with four private strings reached only through paired
 * setters and getters.
 */
package cn.selletec.zhaodazhuang.model;

public class LoginSuccessBean extends RegiestBean {
    /**
     * These private IM fields are separate from the inherited public imAccount and imPassword, so
     * setting one pair leaves the other unchanged.
     */
    private String im_account;
    private String im_token;
    private String account;
    private String password;

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public void setIm_token(String im_token) {
        this.im_token = im_token;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIm_account() {
        return im_account;
    }

    public String getIm_token() {
        return im_token;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }
}
