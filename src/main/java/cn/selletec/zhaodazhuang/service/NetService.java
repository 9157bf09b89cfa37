/*
 * Checks network availability at once and then every three seconds for as long as the service
 * exists. Each time the network is unavailable it shows a short toast, and each time it is
 * available it writes a log line. The subscription is created in onCreate and disposed in
 * onDestroy, and the binder carries no methods.
 */
package cn.selletec.zhaodazhuang.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class NetService extends Service {

    private static final String TAG = "NetService";

    /**
     * Kept so onDestroy can end the timer, otherwise ticks would go on after the service is
     * destroyed.
     */
    private Disposable disposable;
    
    public static class NetBinder extends Binder {

    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        to_interval();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();

        if(disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new NetBinder();
    }
    
    /*
     * 每3秒检测一次网络状态
     * */
    private void to_interval(){
        // An initial delay of 0 runs the first check at once, then at 3 s, 6 s and so on, with
        // ticks handled on a new thread.
        disposable = Observable.interval(0,3,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Exceptions from the check are swallowed so one failure does not end the
                        // stream and stop later checks.
                        try{
                            if(!NetworkUtils.isAvailable()){
                                //当前网络不可用
                                ToastUtils.showShort("当前网络不可用~");
                            }else{
                                //当前网络可用
                                Log.e(TAG, "accept: 网络可用~" );
                            }
                        }catch (Exception e){}
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG,String.format("doOnError: %s",throwable.getMessage()),throwable);
                    }
                })
                .subscribe();
    }

}
