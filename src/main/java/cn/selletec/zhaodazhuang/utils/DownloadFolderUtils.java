/*
 * Downloads a file into the Constant.DOWNLOAD_URL directory while a modal loading dialog is shown.
 * download hands the request to DownloadUtils, and the dialog is dismissed on both success and
 * failure. Only success reaches the caller's FileDownLoadListener, with the saved File; failure
 * shows a toast instead. isHaveDownload lets callers look for an already-saved copy by name.
 */
package cn.selletec.zhaodazhuang.utils;

import android.content.Context;

import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.commom.FileDownLoadObserver;
import cn.selletec.zhaodazhuang.http.Api;
import cn.selletec.zhaodazhuang.view.LoadingDialog;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

/**
 * 下载到 Constant.DOWNLOAD_URL，下载中显示加载框
 */
public class DownloadFolderUtils {

    public static boolean isHaveDownload(String fileName) {
        // Only existence is checked, not size or completeness.
        return new File(Constant.DOWNLOAD_URL, fileName).exists();
    }

    public static void download(Context context, String url, String fileName, final FileDownLoadListener listener) {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(context);
        builder.setMessage("正在下载中");
        final LoadingDialog dialog = builder.build();
        dialog.show();
        new DownloadUtils(Api.base_url).download(url, Constant.DOWNLOAD_URL, fileName, new FileDownLoadObserver<File>() {
            @Override
            public void onDownLoadSuccess(File file) {
                dialog.dismiss();
                listener.onDownLoadSuccess(file);
            }

            @Override
            public void onDownLoadFail(Throwable throwable) {
                // The listener has no failure method, so on failure the caller gets no callback;
                // the toast is the only signal.
                dialog.dismiss();
                ToastUtils.showShort("下载失败，请重试");
            }

            // Progress is ignored; the dialog keeps its fixed message.
            @Override
            public void onProgress(int progress, long total) {
            }
        });
    }

    /**
     * Receives the saved File after the loading dialog has been dismissed.
     */
    public interface FileDownLoadListener {
        void onDownLoadSuccess(File file);
    }
}
