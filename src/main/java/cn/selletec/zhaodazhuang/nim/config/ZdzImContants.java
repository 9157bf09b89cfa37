/*
 * Holds the IM app key and secret and builds the storage root plus its files and cache paths,
 * picking the location by Android API level.
 */
package cn.selletec.zhaodazhuang.nim.config;

import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public final class ZdzImContants {

    //云信appkey
    public static final String app_key = "YOUR_NIM_APP_KEY";

    //云信密钥
    public static final String app_secret = "YOUR_NIM_APP_SECRET";

    //根目录 -- API 29 及以后使用
    private static File root_file = Utils.getApp().getExternalFilesDir("ZDZ");

    //文件存储路径
    public static final String root_files_path = get_root() + "files" + File.separator;

    //缓存存储路径
    public static final String root_cache_path = get_root() + "cache" + File.separator;

    /**
     * Below API 29 the root is a ZDZ folder on shared external storage; from 29 on it is
     * root_file, which is declared above the path constants so it is already set when their
     * initializers call this.
     */
    public static String get_root() {
        if (Build.VERSION.SDK_INT < 29) {
            return Environment.getExternalStorageDirectory() + File.separator + "ZDZ" + File.separator;
        } else {
            return root_file.getAbsolutePath() + File.separator;
        }
    }
}
