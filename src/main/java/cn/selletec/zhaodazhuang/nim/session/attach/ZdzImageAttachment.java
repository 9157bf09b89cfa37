/*
 * Holds an image message whose type code comes from the caller. It keeps the incoming JSON as raw
 * text with its "src" value pulled out, and packData re-parses that text.
 */
package cn.selletec.zhaodazhuang.nim.session.attach;

import cn.selletec.zhaodazhuang.nim.session.core.ZdzAttachment;

import com.alibaba.fastjson.JSONObject;

public class ZdzImageAttachment extends ZdzAttachment {
    private String src;
    private String content;
    public ZdzImageAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.toJSONString();
        // src is null when the JSON has no "src" key.
        src = data.getString("src");
    }

    @Override
    protected JSONObject packData() {
        JSONObject jo = null;
        try {
            jo = JSONObject.parseObject(content);
        }catch (Exception e){}

        return jo;
    }

    public String getSrc() {
        return src;
    }

    public String getContent() {
        return content;
    }
}
