/*
 * Extends the NIM SDK's FileAttachment so that a file's display name, local path, MD5, URL and
 * size can be set directly or loaded from a JSON object. toJson writes these fields and hands the
 * result to ZdzAttachParser under type code 4.
 */
package cn.selletec.zhaodazhuang.nim.session.attach;

import android.text.TextUtils;

import cn.selletec.zhaodazhuang.nim.session.core.ZdzAttachParser;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

import java.io.Serializable;

public class FileMessageAttachment extends FileAttachment implements Serializable {

    private static final String KEY_PATH = "path";
    private static final String KEY_MD5 = "md5";
    private static final String KEY_URL = "url";
    private static final String KEY_SIZE = "size";

    public FileMessageAttachment(String displayName, String path, String md5, String url, long size) {
        setDisplayName(displayName);
        setPath(path);
        setMd5(md5);
        setUrl(url);
        setSize(size);
    }

    public FileMessageAttachment(JSONObject data) {
        load(data);
    }

    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        try {
            // The path is written only when send is false and the path is non-empty; md5 is
            // written only when non-empty; url and size are always written. For example, send=true
            // with path "/sdcard/a.pdf" and an empty md5 gives only url and size.
            if (!send && !TextUtils.isEmpty(path)) {
                data.put(KEY_PATH, path);
            }
            if (!TextUtils.isEmpty(md5)) {
                data.put(KEY_MD5, md5);
            }
            data.put(KEY_URL, url);
            data.put(KEY_SIZE, size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ZdzAttachParser.packData(4, data);
    }

    /**
     * Restores path, md5, url and size but not the display name.
     */
    private void load(JSONObject data) {
        path = data.getString(KEY_PATH);
        md5 = data.getString(KEY_MD5);
        url = data.getString(KEY_URL);
        // A missing size key gives 0.
        size = data.containsKey(KEY_SIZE) ? data.getLong(KEY_SIZE) : 0L;
    }
}
