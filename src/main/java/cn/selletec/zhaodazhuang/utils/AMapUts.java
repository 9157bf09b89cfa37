package cn.selletec.zhaodazhuang.utils;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Lazy singleton: the holder class creates the instance on the first getInstance call, and class
 * initialisation makes that thread-safe.
 */
public class AMapUts {
    private static final String TAG = "AMapUts";

    //安卓地图定位客户端
    private AMapLocationClient aMapLocationClient;

    private HandlerThread handlerThread = new HandlerThread("AMapUts");

    /**
     * Returning false hands messages on to the Handler's default handling; this handler is used
     * only for posted runnables.
     */
    private final Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    };

    private Handler mHandler = null;

    private AMapUts(){

    }

    public static AMapUts getInstance(){
        return SingleUts.uts;
    }

    private static class SingleUts{
        private static AMapUts uts = new AMapUts();
    }


    /*
    * 实始化定位客户端，但不执行定位监听回调
    * @param context 上下文 可以给 Application
    * @实例化 单例化初始化
    * */
    public void init(Context context){

        if(context == null) throw new IllegalArgumentException("初始化异常");

        // A HandlerThread can be started only once, so a later init reuses it and its handler.
        if (mHandler == null) {
            handlerThread.start();
            mHandler = new Handler(handlerThread.getLooper(),callback);
        }
        // A client from an earlier init is destroyed before it is replaced.
        onRecycle();
        //示例化定位客户端
        aMapLocationClient = new AMapLocationClient(context);
    }

    /*
    * 实始化定位客户端，但不执行定位监听回调
    * @service 获取定位信息
    * @param context 上下文 可以给 Application
    * @实例化 单例化初始化
    * */
    public void init(Context context,AMapLocationListener listener){
        // Registers the listener but sets no options and does not start locating.
        if(context == null) throw new IllegalArgumentException("初始化异常");

        //示例化定位客户端
        init(context);
        //设置定位监听
        aMapLocationClient.setLocationListener(listener);
    }


    /*
     * 开启定位监听
     * @service 获取定位信息
     * @实例化 单例化初始化
     * */
    public void setLocationListener(AMapLocationListener listener){
        // One of the init overloads must run first, otherwise this throws.
        if(null == aMapLocationClient) throw new IllegalArgumentException("定位客户端未初始化");
        //设置定位监听
        aMapLocationClient.setLocationListener(listener);
        aMapLocationClient.setLocationOption(getOptions());
        // Stop now, then start 500 ms later on the handler thread, so the new options apply on a
        // fresh start.
        aMapLocationClient.stopLocation();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                aMapLocationClient.startLocation();
            }
        },500);
    }

    /*
     * 回收资源=结束定位
     * */
    public void onRecycle(){
        if(aMapLocationClient != null){
            // A start still pending from setLocationListener is dropped with the client.
            mHandler.removeCallbacksAndMessages(null);
            //销毁定位
            aMapLocationClient.onDestroy();
            // After recycling, setLocationListener throws until init runs again.
            aMapLocationClient = null;
        }
    }

    /*
     * 获取定位参数
     * */
    private AMapLocationClientOption getOptions(){
        //初始化定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        //定位模式为高精度
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //延迟 2s 回调一次监听
        option.setInterval(2000);
        // High accuracy, one result every 2000 ms; all other options keep the library defaults.
        return option;
    }
}
