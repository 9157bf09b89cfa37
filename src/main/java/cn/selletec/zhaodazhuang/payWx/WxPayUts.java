/*
 * Sends a WeChat Pay request through the SDK instance kept by MyApp, doing the work on its own
 * background thread. One instance exists, built lazily by a holder class. The constructor starts
 * the thread and binds a Handler to its looper. startPay posts a task there that first checks that
 * WeChat is installed and can pay.
 */
package cn.selletec.zhaodazhuang.payWx;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import cn.selletec.zhaodazhuang.MyApp;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * @description 微信支付工具类
 */
@Deprecated
public class WxPayUts {

    private final HandlerThread handlerThread = new HandlerThread("WxPayUts");
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    };
    private Handler mHander = null;

    private WxPayUts(){
        // Started before getLooper, which returns null for a thread that has not started.
        handlerThread.start();
        mHander = new Handler(handlerThread.getLooper(), mCallback);
    }

    public static WxPayUts getInstance(){
        return WxPayUts.SingleUts.wxPayUts;
    }

    public void startPay(Object object){

        mHander.post(new Runnable() {
            @Override
            public void run() {
                if(!isInstallWx()){
                    ToastUtils.showShort("检测到设备未安装微信客户端");
                    return;
                }
                PayReq payReq = new PayReq();
                payReq.appId = "YOUR_WECHAT_APP_ID";//此appId为微信发放，对应于开发人员的appid
                payReq.partnerId = "";
                payReq.prepayId = "";
                payReq.packageValue = "sign=WXPay";
                payReq.nonceStr = "";
                payReq.timeStamp = "";
                payReq.sign="";
                MyApp.getIwxapi().sendReq(payReq);//调用支付接口
            }
        });
    }

    /**
     * Both conditions must hold: the WeChat app is present, and its supported API level is at
     * least PAY_SUPPORTED_SDK_INT.
     */
    private boolean isInstallWx(){
        return MyApp.getIwxapi().isWXAppInstalled() && MyApp.getIwxapi().getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
    }

    private static class SingleUts{
        /**
         * Created when SingleUts is first loaded, on the first getInstance call; class
         * initialization makes this happen once, even across threads.
         */
        private static WxPayUts wxPayUts = new WxPayUts();
    }
}
