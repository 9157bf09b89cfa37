/*
 * Pairs an uploaded file's name with its URL as two strings.
 */
package cn.selletec.zhaodazhuang.model;

public class UploadBean {

    public String fileName;
    public String fileUrl;
}
