/*
 * Adapts the update library's HttpManager to the app's DownloadUtils so a new installer package
 * can be downloaded from Api.base_url, forwarding start, success, failure and progress to the
 * library's FileCallback.
 */
package cn.selletec.zhaodazhuang.utils;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.util.Map;

import cn.selletec.zhaodazhuang.commom.FileDownLoadObserver;
import cn.selletec.zhaodazhuang.http.Api;

/**
 * UpdateAppHttpUtil 版本更新请求使用：下载新版本安装包
 */
public class UpdateAppHttpUtil implements HttpManager {
    /**
     * Only download does its work (through DownloadUtils); nothing calls asyncGet or asyncPost.
     */
    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {

    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {

    }

    @Override
    public void download(String url, String path, String fileName, FileCallback callback) {
        // onBefore is reported before DownloadUtils is created and the download starts.
        callback.onBefore();
        new DownloadUtils(Api.base_url).download(url, path, fileName, new FileDownLoadObserver<File>() {
            @Override
            public void onDownLoadSuccess(File file) {
                callback.onResponse(file);
            }

            @Override
            public void onDownLoadFail(Throwable throwable) {
                // Only the throwable's message is passed on, and that message may be null.
                callback.onError(throwable.getMessage());
            }

            @Override
            public void onProgress(int progress, long total) {
                // Progress is passed as a fraction of total: 512 of 2048 gives 0.25; a total of 0
                // or less gives 0 instead of dividing by zero.
                callback.onProgress(total > 0 ? (float) progress / total : 0, total);
            }
        });
    }
}
