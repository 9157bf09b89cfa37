/*
 * Connects the UIKit location hooks to the app's own map screens. Picking opens
 * CurrLocationMapActivity and forwards the chosen point to the UIKit callback; viewing opens
 * MapActivity_2 on a given point.
 */
package cn.selletec.zhaodazhuang.nim.session;

import android.content.Context;

import cn.selletec.zhaodazhuang.activity.CurrLocationMapActivity;
import cn.selletec.zhaodazhuang.activity.common.MapActivity_2;
import cn.selletec.zhaodazhuang.nim.commom.ImLocationCallBack;
import cn.selletec.zhaodazhuang.nim.model.ImLocationModel;

import com.netease.nim.uikit.api.model.location.LocationProvider;

/**
 * 地理位置提供者
 */
public class NimDemoLocationProvider implements LocationProvider {

    /**
     * The point picked on the map comes back through the callback; nothing comes back if none is
     * picked.
     */
    @Override
    public void requestLocation(Context context, final Callback callback) {
        CurrLocationMapActivity.start(context, new ImLocationCallBack<ImLocationModel>() {
            @Override
            public void callback(ImLocationModel model) {
                if (model != null) {
                    // onSuccess takes longitude before latitude, so lng is passed first here.
                    callback.onSuccess(model.getLng(), model.getLat(), model.getAddress());
                }
            }
        });
    }

    @Override
    public void openMap(Context context, double longitude, double latitude, String address) {
        // MapActivity_2.start takes latitude before longitude, the reverse of this method's
        // parameter order, so the two are swapped here.
        MapActivity_2.start(context, latitude, longitude, address);
    }
}
