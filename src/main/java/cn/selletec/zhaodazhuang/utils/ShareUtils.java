/*
 * Sends a web-page link to WeChat through the WeChat open SDK. The constructor creates the API
 * handle for APP_ID, register registers that app with WeChat, and shareUrl builds a webpage
 * message with title, description and thumbnail and sends it to a chat or to the timeline. Both
 * register and shareUrl return this, so calls chain as new
 * ShareUtils(ctx).register().shareUrl(...). unregister releases the registration and only prints
 * any exception it meets.
 */
package cn.selletec.zhaodazhuang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.selletec.zhaodazhuang.R;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareUtils {
    /*APPID*/
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static String url = "https://api.example/mobileApi/law/v1/shareNews?lawId=";
    public static String desc = "";
    public static String title = "";
    public static final String EXTRA_RESULT = "result";
    public static final String ACTION_SHARE_RESPONSE = "action_wx_share_response";
    private Context context;
    private final IWXAPI api;

    public ShareUtils(Context context) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, APP_ID);
    }

    //注册到微信
    public ShareUtils register() {
        // Registration with APP_ID is done here, before any shareUrl call sends a request through
        // the same api handle.
        api.registerApp(APP_ID);
        return this;
    }

    public void unregister() {
        try {
            api.unregisterApp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public ShareUtils shareUrl(int req, Context context, String shareUrl, String title, String description, Bitmap bitmap) {
        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = title;
        msg.description = description;
        // The bundled share_icon is decoded on every call but used as the thumbnail only when
        // bitmap is null; a given bitmap is first scaled to 50 by 50 through BitmapUtils.
        Bitmap shareImage = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_icon);
        if (null != bitmap) {
            msg.setThumbImage(BitmapUtils.createScaleBitmap(bitmap, 50, 50, 2));
        } else {
            msg.setThumbImage(shareImage);
        }
        SendMessageToWX.Req sendMessageToWX = new SendMessageToWX.Req();
        // The current time in milliseconds tags the request, so each share gets its own
        // transaction string.
        sendMessageToWX.transaction = String.valueOf(System.currentTimeMillis());
        sendMessageToWX.message = msg;
        // req 0 picks a single chat (WXSceneSession); any other value, such as 1, picks the
        // timeline.
        sendMessageToWX.scene = req == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(sendMessageToWX);
        return this;
    }

}
