/*
 * Holds a custom message body of any JSON shape under type code 0, keeping it as raw text:
 * parseData stores the whole incoming object as a string, and packData parses that string back
 * when the message is packed.
 */
package cn.selletec.zhaodazhuang.nim.session.attach;

import cn.selletec.zhaodazhuang.nim.session.core.ZdzAttachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 自定义消息实体，需确保 JSON Schema 格式的正确
 */
public class DefaultCustomAttachment extends ZdzAttachment {
    // 可以是任意格式的 JSON Schema
    private String content;

    public DefaultCustomAttachment() {
        super(0);
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.toJSONString();
    }

    @Override
    protected JSONObject packData() {
        JSONObject jo = null;
        try {
            // If the stored text fails to parse, the exception is swallowed and null is returned.
            jo = JSONObject.parseObject(content);
        }catch (Exception e){}

        return jo;
    }

    public String getContent() {
        return content;
    }
}
