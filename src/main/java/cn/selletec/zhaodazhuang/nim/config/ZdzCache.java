/*
 * Holds process-wide IM state in static fields: the logged-in account, application context,
 * notification config, a group list, and a pending file and message that callers set, read and
 * clear. The setters for account, context and main-task-launching also forward the value to
 * AVChatKit. The account setter additionally forwards it to NimUIKit and saves it through
 * ZdzDataStores, so those and this cache stay aligned. Nothing is synchronized.
 */
package cn.selletec.zhaodazhuang.nim.config;

import android.content.Context;

import cn.selletec.zhaodazhuang.model.GroupBean;

import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.List;

public class ZdzCache {

    private static boolean mainTaskLaunching;

    private static Context context;

    private static StatusBarNotificationConfig notificationConfig;

    private static String account;

    private static List<GroupBean> groupList;


    public static void setGroupList(List<GroupBean> groupList) {
        ZdzCache.groupList = groupList;
    }

    public static List<GroupBean> getGroupList() {
        return groupList;
    }

    /**
     * Resets only the in-memory account; the persisted account and both kits keep their last value.
     */
    public static void clear() {
        account = null;
    }

    public static String getAccount() {
        // Callers get an empty string instead of null before setAccount runs or after clear.
        return account == null ? "" : account;
    }


    /**
     * Single slot: setFile overwrites it and clearFile resets it to null; the message slot below
     * works the same way.
     */
    private static File file;

    public static void setFile(File file) {
        ZdzCache.file = file;
    }

    public static File getFile() {
        return file;
    }

    public static void clearFile() {
        file = null;
    }

    private static IMMessage message;

    public static void setMessage(IMMessage message) {
        ZdzCache.message = message;
    }

    public static IMMessage getMessage() {
        return message;
    }

    public static void clearMessage() {
        message = null;
    }

    /**
     * One call keeps the persisted account, NimUIKit and AVChatKit on the same account as this
     * cache.
     */
    public static void setAccount(String account) {
        ZdzCache.account = account;

        // Saving it lets ZdzDataStores.getUserAccount return it after a restart, when this static
        // field is gone.
        ZdzDataStores.setUserAccount(account);// 持久化保存
        NimUIKit.setAccount(account);
        AVChatKit.setAccount(account);
    }

    public static void setNotificationConfig(StatusBarNotificationConfig notificationConfig) {
        ZdzCache.notificationConfig = notificationConfig;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Only the application context is stored, so a passed Activity is not kept alive by this
        // static field; AVChatKit still receives the context exactly as passed.
        ZdzCache.context = context.getApplicationContext();

        AVChatKit.setContext(context);
    }

    public static void setMainTaskLaunching(boolean mainTaskLaunching) {
        ZdzCache.mainTaskLaunching = mainTaskLaunching;

        AVChatKit.setMainTaskLaunching(mainTaskLaunching);
    }

    public static boolean isMainTaskLaunching() {
        return mainTaskLaunching;
    }
}
