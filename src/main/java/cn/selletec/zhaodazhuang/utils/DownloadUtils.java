/*
 * Streams a file from the server to disk with Retrofit and RxJava2. Each instance creates its own
 * Retrofit service on one shared OkHttpClient. download fetches the body on the io scheduler and
 * has the observer write it to destDir/fileName in the same background step. The resulting File,
 * or any error, is then delivered on the main thread to that same observer.
 */
package cn.selletec.zhaodazhuang.utils;

import cn.selletec.zhaodazhuang.commom.FileDownLoadObserver;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 文件下载：流式读取，写入 destDir/fileName
 */
public class DownloadUtils {

    // 所有下载共用一个 client，与 Retrofit2Request 一样按 zdz.server 改写请求地址
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(Retrofit2Request.REDIRECT)
            .build();

    private final ApiService apiService;

    public DownloadUtils(String baseUrl) {
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public void download(String url, final String destDir, final String fileName, final FileDownLoadObserver<File> observer) {
        // The order matters here. saveFile runs in map before observeOn, so writing stays on the
        // io thread, and any exception it throws becomes an error event for the observer.
        apiService.downLoad(url)
                .subscribeOn(Schedulers.io())
                .map(body -> observer.saveFile(body, destDir, fileName))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
