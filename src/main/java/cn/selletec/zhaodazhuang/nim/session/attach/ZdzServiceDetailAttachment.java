/*
 * Holds a service-detail message whose type code comes from the caller. parseData keeps the whole
 * JSON as text and copies seven string fields out of it; packData sends back only a re-parse of
 * that text, so the copied fields are read-only views.
 */
package cn.selletec.zhaodazhuang.nim.session.attach;

import cn.selletec.zhaodazhuang.nim.session.core.ZdzAttachment;

import com.alibaba.fastjson.JSONObject;

public class ZdzServiceDetailAttachment extends ZdzAttachment {
    private String fileName;
    private String fileUrl;
    private String content;
    private String serviceId;
    private String desc;
    private String title;
    private String fileSize;
    private String isScrect;

    public ZdzServiceDetailAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        // The content field holds the full JSON text, while the body's own "content" key goes into
        // desc on the line that reads it.
        content = data.toJSONString();
        fileName = data.getString("fileName");
        fileUrl = data.getString("fileUrl");
        title = data.getString("title");
        desc = data.getString("content");
        serviceId = data.getString("serviceId");
        // fileSize is read as a string, so a numeric value in the JSON comes back as its text
        // form.
        fileSize = data.getString("fileSize");
        // The "secret" key is stored in isScrect.
        isScrect = data.getString("secret");
    }

    @Override
    protected JSONObject packData() {
        JSONObject jo = null;
        try {
            jo = JSONObject.parseObject(content);
        }catch (Exception e){}

        return jo;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getContent() {
        return content;
    }

    public String getIsScrect() {
        return isScrect;
    }
}
