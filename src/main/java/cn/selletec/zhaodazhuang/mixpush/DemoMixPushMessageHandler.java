/*
 * Handles taps on, and clearing of, notifications that arrive through third-party push channels.
 */
package cn.selletec.zhaodazhuang.mixpush;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.selletec.zhaodazhuang.activity.login.SplashActivity;
import cn.selletec.zhaodazhuang.nim.config.ZdzCache;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

import java.util.Map;

/**
 * 第三方推送的消息处理
 */
public class DemoMixPushMessageHandler implements MixPushMessageHandler {

    /**
     * 点击推送通知：从启动页进入 App
     */
    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        // The payload is ignored and every tap starts again from SplashActivity; NEW_TASK is
        // needed because context may not be an activity.
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * 清除通知栏上的推送通知
     */
    @Override
    public boolean cleanMixPushNotifications(int pushType) {
        NotificationManager manager = (NotificationManager) ZdzCache.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels all of the app's notifications, not only those of pushType, and returning true
        // reports them as handled.
        manager.cancelAll();
        return true;
    }
}
