// Stand-in for the NetEase NIM UIKit class SessionCustomization (not served): written from this app's callers.
package com.netease.nim.uikit.api.model.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.ArrayList;

// What a session screen offers: input-panel actions, option buttons and the background.
public class SessionCustomization implements Serializable {
    public ArrayList<BaseAction> actions;
    public ArrayList<OptionsButton> buttons;
    public int backgroundColor;

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    // False keeps the message from being sent.
    public boolean isAllowSendMessage(IMMessage message) {
        return true;
    }

    public MsgAttachment createStickerAttachment(String category, String item) {
        return null;
    }

    public static abstract class OptionsButton implements Serializable {
        public int iconId;

        public abstract void onClick(Context context, View view, String sessionId);
    }
}
