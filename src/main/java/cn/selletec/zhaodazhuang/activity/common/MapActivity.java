/*
 * Lets the user pick a place on a Baidu map and sends it as a location message to the account and
 * session type given to start. Location updates move the map by themselves only on the first fix.
 * A keyword search runs near the current map centre, its results fill the list, and the first
 * result is selected. select is the one place that records the chosen POI, marks it in the adapter
 * and centres the map on it. Send builds the message from that POI and closes the screen; the map,
 * location client and search are released in onDestroy.
 */
package cn.selletec.zhaodazhuang.activity.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.adapter.PoiAdapter;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.core.BasePresenter;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;

/**
 * 百度地图选择位置，发送位置消息
 */
public class MapActivity extends BaseActivity implements View.OnClickListener {

    ViewGroup vg_search;
    EditText et_search;
    TextView tv_search;
    TextView tv_cancel;
    TextView tv_search_cancel;
    TextView tv_send;
    MapView mMapView;
    RecyclerView recycler_view;
    ImageView ivMyLocation;

    private BaiduMap baiduMap;
    private LocationClient mLocationClient;
    private PoiSearch poiSearch;
    private PoiAdapter poiAdapter;
    /**
     * The chosen POI; while it is null, the send button refuses with a toast.
     */
    private PoiInfo selectPoi;
    /**
     * The latest location fix, null until the first one arrives; the listener also uses that null
     * to tell whether a fix is the first.
     */
    private LatLng myLocation;

    /**
     * Both extras are read only when sending: account becomes the receiver, and sessionType is
     * turned into a SessionTypeEnum, with 0 used when it is absent.
     */
    public static void start(Context context, String account, int sessionType) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("sessionType", sessionType);
        context.startActivity(intent);
    }

    @Override
    protected Integer ui() {
        return R.layout.activity_map;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        mMapView.showZoomControls(false);

        poiAdapter = new PoiAdapter(this, new ArrayList<PoiInfo>());
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(poiAdapter);
        poiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                select(poiAdapter.getItem(position));
            }
        });

        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // An empty result clears both the list and the selection; otherwise the first POI
                // is selected, which also moves the map to it.
                poiAdapter.setNewData(result.getAllPoi());
                // 默认选中第一个
                select(result.getAllPoi().isEmpty() ? null : result.getAllPoi().get(0));
            }
        });

        tv_search.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_search_cancel.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        ivMyLocation.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Requests a fix every 1000 ms, so the listener keeps refreshing myLocation until
        // onDestroy stops the client.
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Only the first fix moves the map; later fixes just refresh myLocation, so the
                // user's panning is not undone every second.
                boolean first = myLocation == null;
                myLocation = new LatLng(location.getLatitude(), location.getLongitude());
                if (first) {
                    moveTo(myLocation);
                }
            }
        });
        mLocationClient.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                String key = et_search.getText().toString().trim();
                // Blank or whitespace-only input is rejected before any search, and the trimmed
                // text is the keyword that gets sent.
                if (key.isEmpty()) {
                    ToastUtils.showShort("请输入搜索内容");
                    return;
                }
                // 在地图中心附近搜索
                poiSearch.searchNearby(new PoiNearbySearchOption().location(baiduMap.getMapStatus().target).keyword(key));
                break;
            // Clearing empties the list and passes null to select, which drops the chosen POI but
            // leaves the map where it is.
            case R.id.tv_search_cancel:
                et_search.setText("");
                poiAdapter.setNewData(new ArrayList<PoiInfo>());
                select(null);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_my_location:
                if (myLocation != null) {
                    moveTo(myLocation);
                }
                break;
            case R.id.tv_send:
                if (selectPoi == null) {
                    ToastUtils.showShort("请选择位置");
                    return;
                }
                // The stored int is mapped back to a session type; the message carries the POI's
                // coordinates, with its name and address joined by a space as the title.
                SessionTypeEnum type = SessionTypeEnum.typeOfValue(getIntent().getIntExtra("sessionType", 0));
                NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createLocationMessage(
                        getIntent().getStringExtra("account"), type, selectPoi.location.latitude,
                        selectPoi.location.longitude, selectPoi.name + " " + selectPoi.address), false);
                finish();
                break;
        }
    }

    /**
     * Stores the POI, hands it to the adapter through setPoiInfo, and moves the map to it unless
     * poi is null.
     */
    private void select(PoiInfo poi) {
        selectPoi = poi;
        poiAdapter.setPoiInfo(poi);
        if (poi != null) {
            moveTo(poi.location);
        }
    }

    /**
     * Moves the map to the point at a fixed zoom of 18; used for the first fix, the my-location
     * button and each selection.
     */
    private void moveTo(LatLng latLng) {
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(18f).build()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the periodic location requests and frees the search before the map view and the
        // superclass are torn down.
        mLocationClient.stop();
        poiSearch.destroy();
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }
}
