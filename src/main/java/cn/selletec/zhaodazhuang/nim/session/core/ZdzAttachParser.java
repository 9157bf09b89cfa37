/*
 * Turns a custom message's JSON envelope into an attachment object and packs one back. parse reads
 * the integer type, creates the matching ZdzAttachment subclass, and lets that subclass fill
 * itself from the data object; type 4 instead builds FileMessageAttachment straight from data.
 * packData is the writer that ZdzAttachment.toJson calls, so parse and toJson share the same two
 * keys.
 */
package cn.selletec.zhaodazhuang.nim.session.core;

import cn.selletec.zhaodazhuang.nim.session.attach.DefaultCustomAttachment;
import cn.selletec.zhaodazhuang.nim.session.attach.FileMessageAttachment;
import cn.selletec.zhaodazhuang.nim.session.attach.MsgLocationAttachment;
import cn.selletec.zhaodazhuang.nim.session.attach.StickerAttachment;
import cn.selletec.zhaodazhuang.nim.session.attach.ZdzAVChatAttachment;
import cn.selletec.zhaodazhuang.nim.session.attach.ZdzCollectAttachment;
import cn.selletec.zhaodazhuang.nim.session.attach.ZdzFileAttachment;
import cn.selletec.zhaodazhuang.nim.session.attach.ZdzImageAttachment;
import cn.selletec.zhaodazhuang.nim.session.attach.ZdzServiceDetailAttachment;
import cn.selletec.zhaodazhuang.nim.session.attach.ZdzSubmitOrderAttachment;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息附件解析器：{type, data}
 */
public class ZdzAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    /**
     * Unknown types become DefaultCustomAttachment; text that is not JSON gives null.
     */
    @Override
    public MsgAttachment parse(String json) {
        try {
            JSONObject object = JSONObject.parseObject(json);
            // getIntValue returns 0 when type is absent, which falls through to the default
            // branch.
            int type = object.getIntValue(KEY_TYPE);
            // data may be null; for ZdzAttachment subclasses, fromJson then skips parsing and
            // leaves the fields unset.
            JSONObject data = object.getJSONObject(KEY_DATA);
            ZdzAttachment attachment;
            // There is no case for 9, so type 9 is handled like any other unknown type.
            switch (type) {
                case 1:
                    attachment = new ZdzImageAttachment(type);
                    break;
                case 2:
                    attachment = new MsgLocationAttachment();
                    break;
                case 3:
                    attachment = new StickerAttachment();
                    break;
                case 4:
                    // 文件，非 ZdzAttachment
                    return new FileMessageAttachment(data);
                case 5:
                    attachment = new ZdzFileAttachment(type);
                    break;
                case 6:
                    attachment = new ZdzServiceDetailAttachment(type);
                    break;
                case 7:
                    attachment = new ZdzCollectAttachment(type);
                    break;
                case 8:
                    attachment = new ZdzAVChatAttachment();
                    break;
                case 10:
                    attachment = new ZdzSubmitOrderAttachment();
                    break;
                default:
                    attachment = new DefaultCustomAttachment();
                    break;
            }
            // Runs only for the ZdzAttachment branches; case 4 has already returned.
            attachment.fromJson(data);
            return attachment;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * For example, type 3 with data holding catalog and chartlet gives one JSON object with type 3
     * and that data object under the data key.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        object.put(KEY_DATA, data);
        return object.toJSONString();
    }
}
