/*
 * Builds an ACTION_VIEW intent that hands a local file to another app, and reports the download
 * directory. openFile takes the extension from PDFUtil.getFileType, looks up its MIME type, and
 * chooses the URI form by API level.
 */
package cn.selletec.zhaodazhuang.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import cn.selletec.zhaodazhuang.commom.Constant;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * 用第三方应用打开文件、下载目录
 */
public class FIleUtils {

    /**
     * 按扩展名取 MIME 类型的 ACTION_VIEW，7.0 以上经 FileProvider
     */
    public static Intent openFile(String filePath) {
        File file = new File(filePath);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(PDFUtil.getFileType(file.getName()).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK allows the intent to be started from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(FileProvider.getUriForFile(Utils.getApp(), "cn.selletec.zhaodazhuang.fileprovider", file), type == null ? "*/*" : type);
        } else {
            intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        }
        return intent;
    }

    /**
     * 下载目录
     */
    public static String getApkPath(Context context) {
        // The context argument is not used.
        return Constant.DOWNLOAD_URL;
    }
}
