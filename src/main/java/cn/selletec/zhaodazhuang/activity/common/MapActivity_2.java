/*
 * Shows one destination on a Baidu map with a marker, tracks the device's own position, and hands
 * the destination off to an installed Baidu, Amap or Tencent map app. start packs the coordinates
 * and name into the Intent. onCreate binds the views and then calls init, which reads those
 * extras, sets up the map and camera, and starts a LocationClient whose listener keeps the latest
 * fix in locData for the my-location button. The navigation dialog builds a URI for each app, and
 * the Amap and Tencent coordinates are first converted by BD09ToGCJ02. onDestroy stops the client
 * and then destroys the map and nulls mMapView, which the listener checks before touching the map.
 */
package cn.selletec.zhaodazhuang.activity.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.amap.api.maps.CoordinateConverter;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * 百度地图显示详细位置
 * <p>
 * 需要经纬度和地址
 */

public class MapActivity_2 extends Activity {

    /**
     * The five view fields are assigned by ButterKnife.bind in onCreate through
     * MapActivity_2_ViewBinding, and they stay null until then.
     */
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.iv_my_location)
    ImageView ivMyLocation;//回到我的位置
    @BindView(R.id.tv_name)
    TextView tv_name;//地址名字
    @BindView(R.id.iv_navigation)
    ImageView iv_navigation;//导航

    /**
     * Holds the latest fix from MyLocationListener. It is null until the first callback, so the
     * my-location button does nothing before a fix arrives.
     */
    MyLocationData locData;
    private BaiduMap baiduMap;
    /**
     * The destination's coordinates are placed unconverted into the Baidu URI and converted by
     * BD09ToGCJ02 before they go to the Amap and Tencent apps.
     */
    private double latitude;  //经纬度
    private double longitude;  //经纬度
    private String title;   //地理名称

    private MyLocationListener myLocationListener;
    private LocationClient mLocationClient;

    /**
     * The extra keys used here must match the ones init reads back; a null title is replaced by ""
     * there.
     */
    public static void start(Context context, double latitude, double longitude, String title) {
        Intent intent = new Intent(context, MapActivity_2.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private void init() {
        title = getIntent().getStringExtra("title");
        // A missing title is kept as "", so the navigation links never name the place "null".
        if (title == null) title = "";
        // If an extra is absent it defaults to -1, so the marker and camera are placed at (-1,
        // -1).
        latitude = getIntent().getDoubleExtra("latitude", -1);
        longitude = getIntent().getDoubleExtra("longitude", -1);

        topBar.setTitle("位置信息");
        tv_name.setText(title);

        //声明初始化组件
        //获取地图控制器
        baiduMap = mMapView.getMap();
        // The location layer must be enabled here for the later setMyLocationData calls to draw
        // the device's dot.
        baiduMap.setMyLocationEnabled(true);
        //地图类型
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //设置指南针是否显示
        baiduMap.setCompassEnable(false);
        //是否显示缩放按钮
        mMapView.showZoomControls(false);

        // This sets only the zoom level, because the destination target is applied a few steps
        // below together with the same zoom of 18.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(18.0f);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        //自定义定位图标的样式
        BitmapDescriptor currentMarker = BitmapDescriptorFactory.fromResource(R.drawable.gps_point);
        //定义地图状态
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, currentMarker);
        // In NORMAL mode the camera does not follow the device; the true flag enables the
        // direction arrow, which uses the direction that the listener copies into locData.
        baiduMap.setMyLocationConfiguration(config);


        //开启定位
        mLocationClient = new LocationClient(this);
        // 设置定位条件
        LocationClientOption option = new LocationClientOption();
        // 是否打开GPS
        option.setOpenGps(true);
        // 设置返回经纬度坐标类型
        option.setCoorType("bd09ll"); // 设置发起定位请求的间隔时间为1000ms
        // A span of 1000 ms makes the client report about once a second until onDestroy stops it,
        // and each report replaces locData.
        option.setScanSpan(1000);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置是否需要周边POI信息
        option.setIsNeedLocationPoiList(true);

        // Options must be set before start() for them to apply to the requests.
        mLocationClient.setLocOption(option);//设置定位参数

        //注册监听函数
        myLocationListener = new MyLocationListener();
        // The listener is registered before start(), so it receives every fix, including the first
        // one.
        mLocationClient.registerLocationListener(myLocationListener);
        //定位初始化
        mLocationClient.start();

        //1.开始定位的时候在地地图上显示一个点
        drawPoiOnMap();
        //2.移动镜头到目标位置
        LatLng latLng = new LatLng(latitude, longitude);

        // The camera opens on the destination rather than on the device, since the device's fix
        // arrives asynchronously later.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(latLng).zoom(18f).build());
        baiduMap.setMapStatus(mapStatusUpdate);

        ivMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 还没有收到定位结果
                if (locData == null) {
                    return;
                }
                LatLng latLng = new LatLng(locData.latitude, locData.longitude);

                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                        .target(latLng).zoom(18f).build());
                baiduMap.setMapStatus(mapStatusUpdate);
                // The latest fix is passed to the map again so that the dot is drawn at the spot
                // the camera just moved to.
                baiduMap.setMyLocationData(locData);

            }
        });
        iv_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMapListDialog();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before ButterKnife.bind, and bind has to come before
        // init, because init uses the bound views right away.
        BarUtils.setStatusBarLightMode(this, true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_map_2);
        ButterKnife.bind(this);

        init();
    }

    /**
     * 弹出导航
     */
    public void showMapListDialog() {
        // Inflated without a parent, because DialogPlus hosts the view itself through the
        // ViewHolder.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_map_select, null);
        ViewHolder viewHolder = new ViewHolder(contentView);
        //1.创建DialogPlus对象
        DialogPlus dialogPlus = DialogPlus.newDialog(this)
                .setContentHolder(viewHolder)
                .setContentBackgroundResource(R.color.transparent)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Only the four ids below are handled, so taps on any other view in the
                        // dialog are ignored.
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.tv_baidu_map:
                                // Before building the URI, the app checks whether the target map
                                // app's package is installed. If it is missing, a toast is shown
                                // and the dialog stays open.
                                boolean isHave = AppUtils.isAppInstalled("com.baidu.BaiduMap");
                                if (isHave) {
                                    // Baidu receives the raw coordinates. Uri.encode keeps the
                                    // name from breaking the query; for example, "A&B" becomes
                                    // "A%26B".
                                    String uri = "baidumap://map/direction?" +
                                            "destination=latlng:" + latitude + "," + longitude + "|name:" + Uri.encode(title) +
                                            "&origin=我的位置&" +
                                            "mode=driving";
                                    Intent intent = new Intent();
                                    intent.setData(Uri.parse(uri));
                                    startActivity(intent);
                                    // The dialog closes only after an app has been launched.
                                    dialog.dismiss();
                                } else {
                                    ToastUtils.showShort("没有安装百度地图客户端");
                                }
                                break;
                            case R.id.tv_gaode_map:
                                // Amap needs GCJ-02 coordinates, so the Baidu pair is converted
                                // first.
                                com.amap.api.maps.model.LatLng latLng1 = BD09ToGCJ02(latitude, longitude);
                                boolean isHave_gaode = AppUtils.isAppInstalled("com.autonavi.minimap");
                                if (isHave_gaode) {
                                    String uri = "androidamap://viewMap?" +
                                            "sourceApplication=amap" +
                                            "&poiname=" + Uri.encode(title) +
                                            "&lat=" + latLng1.latitude +
                                            "&lon=" + latLng1.longitude +
                                            "&dev=0";
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                                    // setPackage routes the intent only to the Amap app instead of
                                    // to any handler of the scheme.
                                    intent.setPackage("com.autonavi.minimap");
                                    startActivity(intent);
                                    dialog.dismiss();
                                } else {
                                    ToastUtils.showShort("没有安装高德地图客户端");
                                }
                                break;
                            case R.id.tv_tencent_map:
                                boolean isHave_tencent = AppUtils.isAppInstalled("com.tencent.map");
                                if (isHave_tencent) {
                                    com.amap.api.maps.model.LatLng latLng2 = BD09ToGCJ02(latitude, longitude);
                                    // The encoded name goes in "to" and the converted GCJ-02 pair
                                    // goes in "tocoord" as "lat,lon".
                                    Uri mUri = Uri.parse("qqmap://map/routeplan?type=drive&to=" + Uri.encode(title) + "&tocoord="
                                            + latLng2.latitude + "," + latLng2.longitude + "&referer=YOUR_TENCENT_MAP_KEY");
                                    Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
                                    startActivity(intent);
                                    dialog.dismiss();
                                } else {
                                    ToastUtils.showShort("没有安装腾讯地图客户端");
                                }

                                break;
                        }
                    }
                })
                .create();
        //2.显示选图列表
        dialogPlus.show();
    }

    //百度地图的经纬度转为高德地图的经纬度
    public com.amap.api.maps.model.LatLng BD09ToGCJ02(double latitude, double longitude) {
        com.amap.api.maps.model.LatLng sourceLatLng = new com.amap.api.maps.model.LatLng(latitude, longitude);
        // The converter needs a Context. The source type has to be set by from() and the point by
        // coord() before convert() is called.
        CoordinateConverter converter = new CoordinateConverter(this);
        // CoordType.BAIDU 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.BAIDU);
        converter.coord(sourceLatLng);

        // convert() returns a new Amap LatLng and leaves the input pair unchanged.
        return converter.convert();
    }

    /*
     * 开始的时候在地图上显示一个定位的点
     */
    private void drawPoiOnMap() {
        //定义Maker坐标点
        LatLng point = new LatLng(latitude, longitude);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromBitmap(ImageUtils.getBitmap(R.drawable.ic_map_location));
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap)
                .zIndex(9)
                .draggable(true);
        //在地图上添加Marker，并显示
        Marker marker = (Marker) baiduMap.addOverlay(option);
        Bundle bundle = new Bundle();
        bundle.putString("key", "value");
        // The Bundle is attached to the marker and can be read back from it with getExtraInfo.
        marker.setExtraInfo(bundle);
    }

    /*
     * 实现定位回调监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            // mMapView is set to null in onDestroy, so a callback that arrives after destruction
            // returns here and never touches the destroyed map.
            if (location == null || mMapView == null) {
                return;
            }

            // The fix's radius becomes the accuracy circle. The direction, clockwise from 0 to
            // 360, drives the arrow enabled by the MyLocationConfiguration.
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())// 此处设置开发者获取到的方向信息，顺时针0-360
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();

            baiduMap.setMyLocationData(locData);
        }

    }

    //以下都Activity的生命周期管理
    @Override
    protected void onResume() {
        //地图的生命周期管理
        mMapView.onResume();
        // The map view is resumed and paused in step with the Activity, so it only renders while
        // the screen is visible.
        super.onResume();
    }

    @Override
    protected void onPause() {
        //地图的生命周期管理
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        //关闭定位
        mLocationClient.stop();
        // The location client is stopped before the map is destroyed, so no new fixes try to draw
        // on a map that is gone.
        baiduMap.setMyLocationEnabled(false);
        //地图的生命周期管理
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

}
