package cn.selletec.zhaodazhuang.nim.session.core;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息附件的基类，JSON 为 {type, data}
 */
public abstract class ZdzAttachment implements MsgAttachment {

    private final int type;

    protected ZdzAttachment(int type) {
        this.type = type;
    }

    /**
     * Called by ZdzAttachParser with the envelope's data; a missing data object is not parsed.
     */
    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return ZdzAttachParser.packData(type, packData());
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
