/*
 * Runs a continuous AMap location request for as long as this service lives and relays each
 * result. onCreate builds and starts the client. The listener stores every successful fix in
 * DatasStore and hands it to a callback registered through the binder. A nonzero error code goes
 * to the callback's failure method and the log instead, and onDestroy stops and releases the
 * client.
 */
package cn.selletec.zhaodazhuang.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import cn.selletec.zhaodazhuang.commom.DatasStore;
import cn.selletec.zhaodazhuang.utils.MyLogger;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class GdLocationService extends Service {
    private static final String TAG = "GdLocationService";

    //示例化高德地图请求
    private AMapLocationClient aMapLocationClient;

    //自定义回调
    private GdLocationcallBack locationcallBack;

    /**
     * Holds one callback, and a later call replaces the earlier one. With null, successful fixes
     * are still stored but nobody is notified.
     */
    public void setLocationcallBack(GdLocationcallBack locationcallBack) {
        this.locationcallBack = locationcallBack;
    }

    /*高德地图定位监听*/
    private AMapLocationListener aMapLocationListener = new AMapLocationListener() {
        //当请求结果回调到这里
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null result is ignored without notifying the callback.
            if (aMapLocation != null) {
                MyLogger.tagE(TAG,aMapLocation.toStr());
                // Only error code 0 counts as a fix, so only then is DatasStore updated.
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功
                    DatasStore.setCurrLocation(aMapLocation);
                    if(locationcallBack != null)
                        locationcallBack.locationSuccess(aMapLocation);
                }else {
                    if(locationcallBack != null)
                        locationcallBack.locationFailure(aMapLocation.getErrorCode(),aMapLocation.getErrorInfo());

                    MyLogger.tagE(TAG,String.format("error_code = %s \n  error_info = %s",aMapLocation.getErrorCode(),aMapLocation.getErrorInfo()));
                }
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a fresh binder, but every one writes to the same callback field of this
        // service.
        return new GdLocationBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createLocationClient();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field makes a later startLocation or stopLocation return early instead of
        // touching a destroyed client.
        if(aMapLocationClient != null){
            stopLocation();
            aMapLocationClient.onDestroy();
            aMapLocationClient = null;
        }
    }

    public class GdLocationBinder extends Binder{
        public void setLocationcallBack(GdLocationcallBack callBack){
            GdLocationService.this.setLocationcallBack(callBack);
        }
    }

    public interface GdLocationcallBack{
        void locationSuccess(AMapLocation aMapLocation);
        void locationFailure(Integer error_code,String error_info);
    }

    public void createLocationClient(){
        //创建高德定位信息
        if(aMapLocationClient == null)
            aMapLocationClient = new AMapLocationClient(this);

        // Stopping first means a repeated call sets the listener and options on an idle client
        // before requesting again.
        aMapLocationClient.stopLocation();

        aMapLocationClient.setLocationListener(aMapLocationListener);
        //配置定位参数
        aMapLocationClient.setLocationOption(getClientOption());
        //开启定位
        startLocation();
    }

    /*
    * 开启高德地图定位
    * */
    public void startLocation(){

        if(aMapLocationClient == null) return;
        // A running client is stopped so that startLocation always begins from a stopped state.
        if(aMapLocationClient.isStarted()){
            aMapLocationClient.stopLocation();
        }
        aMapLocationClient.startLocation();

    }

    /*
    * 停止高德定位
    * */
    public void stopLocation(){
        if(aMapLocationClient == null) return;
        aMapLocationClient.stopLocation();
    }

    /*
    * 获高德地图请求参数
    * */
    public AMapLocationClientOption getClientOption(){
        // Requests a result every 5000 ms in high-accuracy mode with GPS preferred and address
        // data, using a 30000 ms network timeout and no location cache.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setGpsFirst(true);
        mOption.setInterval(5000);
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setNeedAddress(true);
        mOption.setHttpTimeOut(30000);
        mOption.setLocationCacheEnable(false);
        return mOption;
    }

}
