/*
 * Holds a file-share message whose type code comes from the caller. It keeps the incoming JSON as
 * raw text with the file name and URL pulled out for display, and packData re-parses that text.
 */
package cn.selletec.zhaodazhuang.nim.session.attach;

import cn.selletec.zhaodazhuang.nim.session.core.ZdzAttachment;

import com.alibaba.fastjson.JSONObject;

public class ZdzFileAttachment extends ZdzAttachment {
    private String fileName;
    private String fileUrl;
    private String content;

    public ZdzFileAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.toJSONString();
        fileName = data.getString("fileName");
        fileUrl = data.getString("fileUrl");
    }

    @Override
    protected JSONObject packData() {
        JSONObject jo = null;
        try {
            jo = JSONObject.parseObject(content);
        }catch (Exception e){}

        return jo;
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
}
