package cn.selletec.zhaodazhuang.nim.session;

import android.content.Context;
import android.view.View;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 群聊窗口定制，并定义群音视频选人结果的监听接口
 */
public class SessionTeamCustomization extends SessionCustomization {

    /**
     * Serializable like the customization itself, which travels in an intent extra.
     */
    public interface SessionTeamCustomListener extends Serializable {
        void onSelectedAccountsResult(ArrayList<String> accounts);

        void onSelectedAccountFail();

        void initPopupWindow(Context context, View anchor, String teamId, SessionTypeEnum type);
    }

    // The listener is taken but not kept: nothing reads it.
    public SessionTeamCustomization(SessionTeamCustomListener listener) {
    }
}
