/*
 * Lets the user pick a place by moving the map under a marker pinned to the screen center, then
 * returns that place to a caller-supplied callback. start stores the callback statically and opens
 * the screen. Once the map loads, the marker is pinned and the location client starts, and the
 * first successful fix centers the camera. Each time the camera stops, a reverse geocode of the
 * center runs, and the reply for the latest stop becomes imLocationModel. tv_ok passes that model
 * to the callback and finishes; onDestroy clears pending handler work, the callback on finish, the
 * map and the location client.
 */
package cn.selletec.zhaodazhuang.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.contract.CurrLocationMapContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.nim.commom.ImLocationCallBack;
import cn.selletec.zhaodazhuang.nim.model.ImLocationModel;
import cn.selletec.zhaodazhuang.presenter.CurrLocationMapPresenter;
import cn.selletec.zhaodazhuang.utils.ThreadPoolUts;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 根据高德地图SDK，获取当前位置信息
 */
@Deprecated
public class CurrLocationMapActivity extends BaseActivity<CurrLocationMapPresenter> implements CurrLocationMapContract.View {

    /**
     * This is static so the caller's callback reaches the new activity. tv_ok calls it without a
     * null check, so this activity must be opened through start. It is cleared when the screen
     * finishes.
     */
    private static ImLocationCallBack<ImLocationModel> mCallback;

    /**
     * context only builds the intent; the launch itself goes through ActivityUtils. The static
     * callback is replaced on each call, so two overlapping starts share the later callback.
     */
    public static void start(Context context, ImLocationCallBack<ImLocationModel> mCallback) {
        CurrLocationMapActivity.mCallback = mCallback;
        Intent intent = new Intent(context, CurrLocationMapActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_ok)
    TextView tvOk;

    @BindView(R.id.map_view)
    MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != mapView) {
            mapView.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mapView) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mapView) {
            mapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != mapView) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nothing in this class posts to the handler; this drops anything queued on it before the
        // screen goes away.
        mHandler.removeCallbacksAndMessages(null);
        // On a configuration recreation isFinishing is false, so the callback survives for the new
        // instance; only a real finish drops it.
        if (isFinishing()) {
            mCallback = null;
        }
        if (null != mapView) {
            mapView.onDestroy();
        }
        stop_location();
    }

    @Override
    protected Integer ui() {
        return R.layout.activity_curr_location_map;
    }

    @Override
    protected CurrLocationMapPresenter initPresenter() {
        return new CurrLocationMapPresenter();
    }

    @Override
    protected void initView() {
        // A failure in map setup is logged and swallowed, so the screen still opens.
        try {
            set_map();
            set_ui_setting();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, String.format("initView: %s", e.getMessage()));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(activity,msg);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @OnClick({R.id.ll_back, R.id.tv_ok, R.id.ib_location})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                ActivityUtils.finishActivity(activity);
                break;

            case R.id.tv_ok:
                // imLocationModel stays null until a reverse geocode succeeds for the latest
                // camera stop, so a quick tap passes null to the callback.
                mCallback.callback(imLocationModel);
                ActivityUtils.finishActivity(activity);
                break;

            case R.id.ib_location:
                // Before the first successful fix, curr_lat and curr_lng are 0 and the map stays.
                if (curr_lat != 0 || curr_lng != 0) {
                    to_position(new LatLng(curr_lat, curr_lng));
                }
                break;
        }
    }

    /**
     * =========================================================================================
     * ===========================================地图相关类====================================
     * =========================================================================================
     * <p>
     * =========================================================================================
     * =========================================================================================
     */
    private MarkerOptions center_markeroptions = null;
    private AMap aMap = null;
    /**
     * Written from the geocode reply and read by the tv_ok click, hence volatile; it holds the
     * last accepted reply.
     */
    private volatile ImLocationModel imLocationModel = null;
    /**
     * The latest camera stop; a reverse geocode reply for an earlier stop is dropped.
     */
    private volatile CameraPosition last_position = null;

    /**
     * 获取自定义的当前定位蓝点的样式
     *
     * @return MyLocationStyle
     */
    private MyLocationStyle get_style() {
        MyLocationStyle style = new MyLocationStyle();

        style.interval(2000);
        // 自定义定位蓝点图标
        style.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.my_marker_for_center)));
        style.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // 自定义精度范围的圆形填充颜色
        style.radiusFillColor(Color.parseColor("#3348B11A"));
        // 自定义精度范围的圆形边框颜色
        style.strokeColor(Color.parseColor("#2248B11A"));
        style.showMyLocation(true);
        return style;
    }

    /**
     * onCameraChange is empty, so drags in progress produce no lookups; only onCameraChangeFinish
     * starts one.
     */
    private AMap.OnCameraChangeListener onCameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
        }

        @Override
        public void onCameraChangeFinish(final CameraPosition cameraPosition) {
            if (null == cameraPosition) {
                return;
            }
            // Each camera stop starts a reverse geocode on the pool. Replies may finish in any
            // order; only the reply for the latest stop sets imLocationModel.
            last_position = cameraPosition;
            // The lookup is handed to ThreadPoolUts, so onCameraChangeFinish returns at once; the
            // reply arrives through the listener passed to get_address.
            ThreadPoolUts.get().star(new Runnable() {
                @Override
                public void run() {
                    get_address(cameraPosition.target, new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onGeocodeSearched(GeocodeResult result, int rCode) {

                        }

                        @Override
                        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                            // 1000 is the search success code. Any other code, a null address,
                            // or a reply for an earlier stop leaves the previous model in place.
                            if ((null != result) && (rCode == 1000) && cameraPosition == last_position) {
                                // Example: the camera stops at A, then at B, so last_position is
                                // B. If A's reply comes in after that, the reference check above
                                // fails and A never reaches imLocationModel.
                                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                                if (null != regeocodeAddress) {
                                    // The model takes its coordinates from the camera target, not
                                    // from the geocoder, and its text from the formatted address.
                                    imLocationModel = new ImLocationModel(cameraPosition.target.latitude,
                                            cameraPosition.target.longitude, regeocodeAddress.getFormatAddress());
                                }
                            }
                        }
                    });
                }
            });
        }
    };

    /**
     * 设置自定义样式
     */
    private void set_ui_setting() {
        UiSettings ui_setting = aMap.getUiSettings();
        ui_setting.setZoomControlsEnabled(true);
        ui_setting.getLogoMarginRate(-100);
        ui_setting.setMyLocationButtonEnabled(false);
        ui_setting.setZoomControlsEnabled(false);
    }

    private AMap.OnMapLoadedListener loadedListener = new AMap.OnMapLoadedListener() {
        @Override
        public void onMapLoaded() {

            center_markeroptions = new MarkerOptions();
            center_markeroptions.setFlat(true);
            center_markeroptions.anchor(0.5f, 0.5f);
            // setPositionByPixels below pins the marker to the screen, so this coordinate does not
            // decide where it is drawn.
            center_markeroptions.position(new LatLng(0, 0));
            center_markeroptions.draggable(false).setFlat(false);
            center_markeroptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.search_center_ic)));
            Marker marker = aMap.addMarker(center_markeroptions);
            marker.showInfoWindow();
            // Pinning the marker at half the view's width and height keeps it at the view center
            // while the map moves. That center is the point each camera stop geocodes.
            marker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);
            // The bottom-center anchor puts the icon's lower tip on the center point.
            marker.setAnchor(0.5f, 1f);
            // Location starts only after the map has loaded and the marker is in place. The first
            // fix's camera move then lands on a loaded map and, through onCameraChangeFinish,
            // triggers the first lookup.
            start_location();

        }
    };

    /**
     * 初始化地图
     */
    private void set_map() {
        aMap = mapView.getMap();
        // The camera listener is registered before anything moves the camera, so the move made by
        // the first fix also reaches onCameraChangeFinish.
        aMap.setOnCameraChangeListener(onCameraChangeListener);
        aMap.setMyLocationStyle(get_style());
        aMap.setMaxZoomLevel(20);
        aMap.setOnMapLoadedListener(loadedListener);
        aMap.setMinZoomLevel(5);
        aMap.setMyLocationEnabled(true);
    }

    /**
     * 根据经纬度来移动镜头的显示
     */
    private void to_position(LatLng latLng) {
        if (null == latLng) {
            return;
        }
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    /**
     * 根据经纬度来获取位置信息
     */
    private void get_address(LatLng latLng, GeocodeSearch.OnGeocodeSearchListener mCallBack) {
        // A null point or listener returns without a query, leaving imLocationModel as it was.
        if (null == latLng || mCallBack == null) {
            return;
        }

        // A new GeocodeSearch per call gives each request its own listener, so each reply goes to
        // the listener made for its camera stop.
        GeocodeSearch geocodeSearch = new GeocodeSearch(activity);

        // 逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // 发起异步逆地理编码请求
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 100, GeocodeSearch.AMAP);
        // The query uses a search radius of 100 meters around the point and AMAP coordinates.
        geocodeSearch.getFromLocationAsyn(query);
        geocodeSearch.setOnGeocodeSearchListener(mCallBack);
    }


    /**
     * =========================================================================================
     * ===========================================地图定位类====================================
     * =========================================================================================
     * <p>
     * =========================================================================================
     * =========================================================================================
     */
    private AMapLocationClient aMapLocationClient = null;

    /**
     * The flag is cleared after the first callback whether that fix succeeded or not, so only a
     * successful first result recenters the camera automatically.
     */
    private volatile boolean is_first_location = true;

    /**
     * handleMessage returns false and handles nothing; only onDestroy's cleanup uses this handler.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return false;
        }
    });

    private volatile double curr_lat = 0;
    private volatile double curr_lng = 0;

    /**
     * 定位结果回调
     */
    private AMapLocationListener aMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A zero error code means a fix. Other codes are only logged with their code and info,
            // and the title keeps its text.
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功，回调信息
                tvTitle.setText(String.format("%s", aMapLocation.getStreet()));
                // Each successful fix, about every 2 s, also rewrites the title with the street,
                // so the title follows the device rather than the map center.
                curr_lat = aMapLocation.getLatitude();
                curr_lng = aMapLocation.getLongitude();

                // Example: when the first fix succeeds, the camera moves there at zoom 15. Later
                // fixes only refresh curr_lat, curr_lng and the title, leaving the user's map
                // position alone.
                if (is_first_location) {
                    to_position(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                }
            } else {
                Log.d(TAG, String.format("onLocationChanged: %s.%s", aMapLocation.getErrorCode(), aMapLocation.getErrorInfo()));
            }
            if (is_first_location) {
                is_first_location = false;
            }
        }
    };

    /**
     * 根据配置来获取配置信息
     */
    private AMapLocationClientOption get_options() {
        // Options: high-accuracy mode with GPS first, and address lookup on so getStreet has text.
        // The network timeout is 30000 ms, and a fix comes every 2 × 1000 = 2000 ms.
        AMapLocationClientOption options = new AMapLocationClientOption();
        options.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        options.setHttpTimeOut(30 * 1000);
        options.setGpsFirst(true);
        options.setNeedAddress(true);
        options.setInterval(2 * 1000);
        return options;
    }

    /**
     * 开始定位
     */
    private void start_location() {
        if (null == aMapLocationClient) {
            aMapLocationClient = new AMapLocationClient(activity);
        }

        if (!aMapLocationClient.isStarted()) {
            aMapLocationClient.setLocationOption(get_options());
        }

        aMapLocationClient.setLocationListener(aMapLocationListener);
        // Stopping first turns the start into a restart if the client was running; the listener
        // set just above receives the fixes.
        aMapLocationClient.stopLocation();
        aMapLocationClient.startLocation();

    }

    /**
     * 停止定位
     */
    private void stop_location() {
        if (null != aMapLocationClient) {
            aMapLocationClient.stopLocation();
            // This releases and clears the client, so a later start_location would create a new
            // one.
            aMapLocationClient.onDestroy();
            aMapLocationClient = null;
        }
    }


}
