// Stand-in for the Baidu location SDK's LocationClient (not served): no GPS; start() reports one fix, on the main thread, only when the system property zdz.device.location ("lat,lng") names the device's position.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) { }
    public void setLocOption(LocationClientOption option) { }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        String position = System.getProperty("zdz.device.location");
        if (position == null) {
            return;
        }
        String[] latLng = position.split(",");
        final BDLocation location = new BDLocation(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()));
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
