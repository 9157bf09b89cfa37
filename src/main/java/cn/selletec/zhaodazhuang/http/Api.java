/*
 * Holds the base addresses for the mobile API and the file service, as string constants.
 */
package cn.selletec.zhaodazhuang.http;

public final class Api {
    public static final String base_url =  "https://api.service-host.example/mobileApi/";   //正式地址

    public static final String  FILE_URL= "https://files.service-host.example/fileApi/";
}
