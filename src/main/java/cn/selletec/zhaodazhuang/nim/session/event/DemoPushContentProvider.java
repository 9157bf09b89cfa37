/*
 * Leaves push text and payload to the SDK by returning null from both hooks for every message.
 */
package cn.selletec.zhaodazhuang.nim.session.event;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

/**
 * 推送消息内容：返回 null 使用 SDK 默认的推送文案
 */
public class DemoPushContentProvider implements CustomPushContentProvider {

    @Override
    public String getPushContent(IMMessage message) {
        return null;
    }

    @Override
    public Map<String, Object> getPushPayload(IMMessage message) {
        // No extra payload is attached to any push.
        return null;
    }
}
