package cn.selletec.zhaodazhuang.nim.session.search;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话最近 1000 条消息里，文字内容包含关键字的消息
 */
public class MessageSearch {

    public interface Callback {
        void onFound(List<IMMessage> found);
    }

    // A failed query calls nothing back.
    public static void search(String sessionId, SessionTypeEnum type, final String keyword, final Callback callback) {
        NIMClient.getService(MsgService.class).queryMessageListEx(MessageBuilder.createEmptyMessage(sessionId, type, 0),
                QueryDirectionEnum.QUERY_OLD, 1000, true).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> list) {
                List<IMMessage> found = new ArrayList<>();
                for (IMMessage m : list) {
                    if (m.getContent() != null && m.getContent().contains(keyword)) {
                        found.add(m);
                    }
                }
                callback.onFound(found);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }
}
