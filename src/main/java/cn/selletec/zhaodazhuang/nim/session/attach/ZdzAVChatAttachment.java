/*
 * Holds an audio/video call message under type code 8. It keeps the incoming JSON as raw text and
 * also reads a duration string from it, and packData re-parses the raw text for sending.
 */
package cn.selletec.zhaodazhuang.nim.session.attach;

import cn.selletec.zhaodazhuang.nim.session.core.ZdzAttachment;

import com.alibaba.fastjson.JSONObject;

public class ZdzAVChatAttachment extends ZdzAttachment {
    private String content;
    private String duration;
    public ZdzAVChatAttachment() {
        super(8);
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.toJSONString();
        // Duration stays a string and is null when the key is absent.
        duration = data.getString("duration");
    }

    @Override
    protected JSONObject packData() {
        JSONObject jo = null;
        try {
            jo = JSONObject.parseObject(content);
        }catch (Exception e){}

        return jo;
    }

    public String getContent() {
        return content;
    }

    public String getDuration() {
        return duration;
    }
}
