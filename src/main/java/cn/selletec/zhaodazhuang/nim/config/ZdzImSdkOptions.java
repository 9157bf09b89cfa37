/*
 * Builds the NIM SDKOptions and UIKitOptions from ZdzImContants: the app key, storage and cache
 * roots, and a status-bar notification setup. One shared instance is reached through get().
 * Calling sdkOptions also stores a new notification config in ZdzCache, so each call replaces the
 * cached config.
 */
package cn.selletec.zhaodazhuang.nim.config;

import android.content.Context;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.login.SplashActivity;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 云信 SDK 与 UIKit 的配置
 */
public class ZdzImSdkOptions {

    private static final ZdzImSdkOptions instance = new ZdzImSdkOptions();

    public static ZdzImSdkOptions get() {
        return instance;
    }

    public SDKOptions sdkOptions(Context context) {
        SDKOptions options = new SDKOptions();
        options.appKey = ZdzImContants.app_key;
        options.sdkStorageRootPath = ZdzImContants.root_files_path;
        // Each call builds a fresh config, and ZdzCache then holds the one from the most recent
        // call.
        options.statusBarNotificationConfig = notificationConfig();
        return options;
    }

    public UIKitOptions getOptions(Context context) {
        UIKitOptions options = new UIKitOptions();
        // Only the cache directory is set; every other UIKit option keeps its default.
        options.appCacheDir = ZdzImContants.root_cache_path;
        return options;
    }

    /**
     * 状态栏通知：点击进入启动页；同时存入 ZdzCache
     */
    private StatusBarNotificationConfig notificationConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = SplashActivity.class;
        config.notificationSmallIconId = R.drawable.icon_message_pre;
        ZdzCache.setNotificationConfig(config);
        return config;
    }
}
