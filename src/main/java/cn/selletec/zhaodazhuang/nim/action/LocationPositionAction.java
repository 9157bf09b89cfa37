/*
 * Deprecated action that opens CurrLocationMapActivity. When that screen calls back with a
 * location, it sends the address and coordinates as a custom message carrying
 * MsgLocationAttachment. Both branches of the chat room check build the same message through
 * MessageBuilder with the session type.
 */
package cn.selletec.zhaodazhuang.nim.action;

import cn.selletec.zhaodazhuang.activity.CurrLocationMapActivity;
import cn.selletec.zhaodazhuang.nim.commom.ImLocationCallBack;
import cn.selletec.zhaodazhuang.nim.model.ImLocationModel;
import cn.selletec.zhaodazhuang.nim.session.attach.MsgLocationAttachment;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 地点Action
 * <p/>
 */
@Deprecated
public class LocationPositionAction extends BaseAction {
    public LocationPositionAction(int iconResId, int titleResId) {
        super(iconResId, titleResId);
    }

    @Override
    public void onClick() {
        // The message is sent only when the map screen invokes this callback, not during onClick
        // itself.
        CurrLocationMapActivity.start(getActivity(), new ImLocationCallBack<ImLocationModel>() {
            @Override
            public void callback(ImLocationModel imLocationModel) {
                // A null model from the callback sends nothing.
                if (null != imLocationModel) {
                    IMMessage message = null;
                    if (getContainer() != null && getContainer().sessionType == SessionTypeEnum.ChatRoom) {
                        message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), new MsgLocationAttachment(imLocationModel.getAddress(), imLocationModel.getLat(), imLocationModel.getLng()));
                    } else {
                        message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), new MsgLocationAttachment(imLocationModel.getAddress(), imLocationModel.getLat(), imLocationModel.getLng()));
                    }
                    sendMessage(message);
                }
            }
        });
    }

}
