/*
 * Opens a map screen that marks a coordinate handed in through start_activity and lets the user
 * jump back to the device's own position. start_activity puts the target into intent extras.
 * initView builds the map and registers a load listener. Once the map has loaded, that listener
 * reads the extras, adds a marker and centers the camera at zoom 15. Separately, onStart runs an
 * AMap location client whose listener keeps curr_lat and curr_lng current, and the ib_location
 * button recenters on them; the activity callbacks forward the MapView lifecycle, and onDestroy
 * releases both the map and the location client.
 */
package cn.selletec.zhaodazhuang.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.contract.CurrLocationMapContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.presenter.CurrLocationInfoPresenter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 根据传递进来的坐标，在高德地图上显示出来
 */
@Deprecated
public class CurrLocationInfoActivity extends BaseActivity<CurrLocationInfoPresenter>
        implements CurrLocationMapContract.View {

    /**
     * 目标位置的坐标
     */
    private static volatile double target_lat;
    /**
     * Both statics are set only by start_activity, which puts them into the intent. onMapLoaded
     * reads the KEY_LAT and KEY_LNG extras, so each screen shows the coordinates it was opened with.
     */
    private static volatile double target_lng;

    /**
     * These keys are shared by start_activity and onMapLoaded. onMapLoaded reads them with a
     * default of 0, so an intent without them puts the marker at latitude 0, longitude 0.
     */
    public static final String key_lat = "KEY_LAT";
    public static final String key_lng = "KEY_LNG";

    /**
     * 当前地图所在的位置
     */
    private volatile double curr_lat = 0;
    /**
     * These stay 0 until the first successful fix, so before that the locate button does nothing.
     * They are volatile because the location callback writes them and the click handler reads them.
     */
    private volatile double curr_lng = 0;

    /**
     * 当前地图所在的详细地址
     */
    private volatile String address = "";

    /**
     * 地图类
     */
    private AMap aMap;

    /**
     * CurrLocationInfoActivity_ViewBinding fills this field. The lifecycle forwards check it for
     * null, while set_map assumes it is already bound.
     */
    @BindView(R.id.map_view)
    MapView mapView;

    @BindView(R.id.ib_back)
    ImageButton ibBack;

    @BindView(R.id.ib_location)
    ImageButton ibLocation;

    /**
     * The target goes into the intent extras, which onMapLoaded reads.
     */
    public static void start_activity(Context context, double lat, double lng) {
        target_lat = lat;
        target_lng = lng;
        Intent intent = new Intent();
        intent.setClass(context, CurrLocationInfoActivity.class);
        intent.putExtra(key_lat, target_lat);
        intent.putExtra(key_lng, target_lng);
        // Only the extras travel with the intent; after this method the statics are not read again
        // in this class.
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs the activity's lifecycle forwarded; onCreate receives the saved bundle so
        // the map can restore what onSaveInstanceState stored.
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every onStart. start_location reuses an existing client and restarts it, so
        // returning to the screen does not create a second client.
        start_location();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        // stop_location destroys the client and clears the field, so any later start_location
        // builds a fresh one.
        stop_location();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * 高德地图的定位类
     */
    private AMapLocationClient aMapLocationClient = null;

    @Override
    protected Integer ui() {
        return R.layout.activity_curr_location_info;
    }

    @Override
    protected CurrLocationInfoPresenter initPresenter() {
        return new CurrLocationInfoPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        set_map();
        set_ui_setting();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(activity, msg);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Optional
    @OnClick({R.id.ib_back,
            R.id.ib_location})
    void onClick(View v) {
        // Example: before any fix curr_lat and curr_lng are both 0, so a tap on ib_location is
        // ignored. After a fix at (31.2, 121.5), the same tap moves the camera there at zoom 15.
        // Back finishes the activity whatever the location state.
        int vid = v.getId();
        if (vid == R.id.ib_back) {
            finish();
        } else if (vid == R.id.ib_location && (curr_lat != 0 || curr_lng != 0)) {
            to_position(new LatLng(curr_lat, curr_lng));
        }
    }

    /**
     * ==========================================================================================================
     * ==========================================================================================================
     * ================================================界面设置类==================================================
     * ==========================================================================================================
     * ==========================================================================================================
     * <p>
     * ==========================================================================================================
     * ==========================================================================================================
     * ================================================地图设置类==================================================
     * ==========================================================================================================
     * ==========================================================================================================
     */

    private MyLocationStyle get_style() {
        MyLocationStyle style = new MyLocationStyle();

        // This is the interval in milliseconds between updates of the map's own location dot, here
        // 2 s.
        style.interval(2000);
        // 自定义定位蓝点图标
        style.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.my_marker_for_center)));
        // With LOCATION_TYPE_LOCATE the map locates once and moves the camera to the result.
        style.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // 自定义精度范围的圆形填充颜色
        style.radiusFillColor(Color.parseColor("#3348B11A"));
        // 自定义精度范围的圆形边框颜色
        style.strokeColor(Color.parseColor("#2248B11A"));
        style.showMyLocation(true);
        return style;
    }

    /**
     * 设置地图的ui
     */
    private void set_ui_setting() {
        // Only the final state counts: the second setZoomControlsEnabled call leaves zoom controls
        // disabled. The built-in location button is also off, so recentering goes through
        // ib_location instead.
        UiSettings ui_setting = aMap.getUiSettings();
        ui_setting.setZoomControlsEnabled(true);
        ui_setting.getLogoMarginRate(-100);
        ui_setting.setMyLocationButtonEnabled(false);
        ui_setting.setZoomControlsEnabled(false);
    }

    /**
     * 根据经纬度来移动镜头的显示
     */
    private void to_position(LatLng latLng) {
        if (null == latLng) {
            return;
        }
        // Zoom and center are set by two separate moves, so the result is zoom 15 centered on
        // latLng whatever the previous zoom. 15 lies inside the 5 to 20 range set in set_map.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    /**
     * 初始化地图
     */
    private void set_map() {
        aMap = mapView.getMap();
        aMap.setMyLocationStyle(get_style());
        // Together with the next line, this limits zoom to the range 5 through 20 for both
        // gestures and camera moves.
        aMap.setMaxZoomLevel(20);
        aMap.setMinZoomLevel(5);
        // The marker and the camera move happen only after the map reports that it has loaded, not
        // during initView.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                target_marker(new LatLng(getIntent().getDoubleExtra(key_lat, 0), getIntent().getDoubleExtra(key_lng, 0)));
            }
        });
        // This turns on the map's own location layer, drawn with get_style. It is separate from
        // aMapLocationClient, which feeds curr_lat and curr_lng.
        aMap.setMyLocationEnabled(true);
    }

    /**
     * 在地图上面标记出需要显示的位置
     */
    private void target_marker(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        MarkerOptions center_markeroptions = new MarkerOptions();
        // setFlat is called twice on these options; the later setFlat(false) is the value the
        // marker carries.
        center_markeroptions.setFlat(true);
        center_markeroptions.anchor(0.5f, 0.5f);
        center_markeroptions.position(latLng);
        center_markeroptions.draggable(false).setFlat(false);
        center_markeroptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.search_center_ic)));
        Marker marker = aMap.addMarker(center_markeroptions);
        // After the marker is added, the anchor becomes bottom-center (0.5, 1). The icon's lower
        // tip then sits on the target, replacing the 0.5, 0.5 set on the options.
        marker.setAnchor(0.5f, 1f);
        // The camera follows, so on load the marker sits at the view center at zoom 15.
        to_position(latLng);
    }

    /**
     * ==========================================================================================================
     * ==========================================================================================================
     * ================================================地图定位类==================================================
     * ==========================================================================================================
     * ==========================================================================================================
     * <p>
     * ==========================================================================================================
     * ==========================================================================================================
     * ================================================地位定位相关类===============================================
     * ==========================================================================================================
     * ==========================================================================================================
     */

    /**
     * 定位结果回调
     */
    private AMapLocationListener amap_location_listener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // The client calls this about every 5 s (see get_options). A null result or a nonzero
            // error code shows a toast; a zero code stores the fix.
            if (null == aMapLocation) {
                showToast("定位失败!!");
                return;
            }
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功，回调信息
                curr_lat = aMapLocation.getLatitude();
                // These values are written from the location callback; onClick reads them to
                // decide whether ib_location does anything.
                curr_lng = aMapLocation.getLongitude();
                address = aMapLocation.getAddress();
            } else {
                showToast(String.format("定位失败!!\n%s", aMapLocation.getErrorInfo()));
            }
        }
    };

    /**
     * 根据配置来获取配置信息
     */
    private AMapLocationClientOption get_options() {
        // Options: high-accuracy mode with GPS first, and address lookup on so getAddress returns
        // text. The network timeout is 30 × 1000 = 30000 ms, and a fix comes every 5 × 1000 = 5000
        // ms.
        AMapLocationClientOption options = new AMapLocationClientOption();
        options.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        options.setHttpTimeOut(30 * 1000);
        options.setGpsFirst(true);
        options.setNeedAddress(true);
        options.setInterval(5 * 1000);
        return options;
    }

    /**
     * 开始定位
     */
    private void start_location() {
        // The client is created lazily and kept across onStart calls until stop_location clears
        // it.
        if (null == aMapLocationClient) {
            aMapLocationClient = new AMapLocationClient(activity);
        }

        // Options are applied only while the client is not running.
        if (!aMapLocationClient.isStarted()) {
            aMapLocationClient.setLocationOption(get_options());
        }

        aMapLocationClient.setLocationListener(amap_location_listener);
        // Stopping first turns the following start into a restart even when the client was already
        // running, with the listener just set above.
        aMapLocationClient.stopLocation();
        aMapLocationClient.startLocation();

    }

    /**
     * 停止定位
     */
    private void stop_location() {
        if (null != aMapLocationClient) {
            // onDestroy releases the client, and clearing the field keeps later calls from
            // touching a destroyed instance.
            aMapLocationClient.stopLocation();
            aMapLocationClient.onDestroy();
            aMapLocationClient = null;
        }
    }

}
