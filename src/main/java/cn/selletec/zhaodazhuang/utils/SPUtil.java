/*
 * Wraps one SharedPreferences file in a process-wide instance that init replaces; getInstance
 * returns null until init has run. Writes use apply, so the in-memory values change at once and
 * reach disk in the background. Objects are stored as Gson JSON strings under ordinary string
 * keys.
 */
package cn.selletec.zhaodazhuang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * 应用的 SharedPreferences 工具，MyApp 中 init 后使用
 */
public class SPUtil {

    private static SPUtil instance;
    private final SharedPreferences sp;

    private SPUtil(SharedPreferences sp) {
        this.sp = sp;
    }

    public static void init(Context context, String fileName, int mode) {
        instance = new SPUtil(context.getSharedPreferences(fileName, mode));
    }

    public static SPUtil getInstance() {
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as "", not null.
        return getString(key, "");
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    /**
     * 对象以 JSON 保存
     */
    public void putObject(String key, Object value) {
        // putObject(k, null) stores the text "null", which getObject later turns back into null.
        putString(key, new Gson().toJson(value));
    }

    /**
     * Null when nothing is stored under the key.
     */
    public <T> T getObject(String key, Class<T> cls) {
        String json = getString(key);
        // An empty string counts as absent, so a key saved with putString(k, "") also reads back
        // as null here.
        return json.isEmpty() ? null : new Gson().fromJson(json, cls);
    }
}
