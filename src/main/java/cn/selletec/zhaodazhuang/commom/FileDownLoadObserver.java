/*
 * Download observer that turns the stream's next value into onDownLoadSuccess and an error into
 * onDownLoadFail. It also offers saveFile, which copies a response body to disk in 8 KB reads.
 * saveFile runs on whichever thread calls it, but each onProgress call is scheduled onto the main
 * thread.
 */
package cn.selletec.zhaodazhuang.commom;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * 文件下载的回调：成功、失败、进度（已下载字节数、总字节数），都在主线程
 */
public abstract class FileDownLoadObserver<T> extends DefaultObserver<T> {

    public abstract void onDownLoadSuccess(T t);

    public abstract void onDownLoadFail(Throwable throwable);

    public abstract void onProgress(int progress, long total);

    @Override
    public void onNext(T t) {
        onDownLoadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onDownLoadFail(e);
    }

    @Override
    public void onComplete() {
    }

    /**
     * 把响应体写到 destDir/fileName
     */
    public File saveFile(ResponseBody body, String destDir, String fileName) throws IOException {
        File dir = new File(destDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        // OkHttp returns -1 when the length is unknown; the value is passed to onProgress
        // unchanged.
        final long total = body.contentLength();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int sum = 0;
            for (int len; (len = in.read(buf)) != -1; ) {
                out.write(buf, 0, len);
                sum += len;
                // Copied to a final local because the lambda runs later; progress is the running
                // byte total, for example 8192 after one full buffer.
                final int progress = sum;
                AndroidSchedulers.mainThread().scheduleDirect(() -> onProgress(progress, total));
            }
        } finally {
            body.close();
        }
        return file;
    }
}
