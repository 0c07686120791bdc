/*
 * Shows a Baidu map centred on the device's current position, lists nearby points of interest
 * under it, and passes the chosen place on to AddMovementTextActivity. initView sets up the map
 * and starts a LocationClient that reports a fix every 3000 ms. On each fix, MyLocationListener
 * moves the location dot, recentres the map, and stores ll, the address text and the longitude and
 * latitude strings, then refills the adapter. The confirm and back-to-location buttons do nothing
 * until that first fix sets ll. onDestroy stops location updates and nulls bmapView so that late
 * callbacks are ignored.
 */
package com.priretec.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.priretec.xj.R;
import com.priretec.xj.bean.MyMovementListDBean;
import com.priretec.xj.ui.adapter.MyMovementAddressAdapter;

import java.util.List;

public class AddMovementMapTActivity extends BaseActivity {


    /**
     * onActivityResult compares against this code, and this screen finishes when a result with
     * this code comes back as RESULT_OK.
     */
    private static final int REQUEST_CODE_GET_CUSTOMER = 162;
    private CheckedTextView lastCtv;

    MapView bmapView;
    private LocationClient mLocationClient;
    private MapStatusUpdate myselfU;
    private BaiduMap baiduMap;
    private MyLocationListener myLocationListener;
    private MyLocationConfiguration.LocationMode currentMode;
    TextView tvToolTitle;
    EditText etSearchContent;
    TextView tvToolRight;
    TextView tvToolRight1;
    ImageView ivToolMore;
    Toolbar toolbar;

    private LatLng ll;
    ImageView ivBackLocation;
    RecyclerView rvAddress;
    LinearLayout slideLayout;

    private String address;

    private MyMovementAddressAdapter allOrderAdapter;
    private MyMovementListDBean myMovementListDBean;



    /**
     * Starts the screen with a plain intent and puts no extras on it.
     */
    public static void launchActivity(Context context, int blue) {
        context.startActivity(new Intent(context, AddMovementMapTActivity.class));
    }


    @Override
    protected int inflateView() {
        return R.layout.activity_add_movement_map_t;
    }

    @Override
    protected void initView() {
        bmapView.showScaleControl(false);
        bmapView.showZoomControls(false);
        baiduMap = bmapView.getMap();
        baiduMap.setMyLocationEnabled(true);

        // Zoom level 17 applies before any fix arrives, and setMapCenterPoint keeps the same level
        // on every recentre.
        MapStatusUpdate mapStatusUpdate1 = MapStatusUpdateFactory.zoomTo(17);
        baiduMap.setMapStatus(mapStatusUpdate1);
        currentMode = MyLocationConfiguration.LocationMode.NORMAL;

        // NORMAL mode keeps the camera where setMapCenterPoint puts it, direction display is on,
        // and the null marker means the default location icon.
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                currentMode, true, null));
        initLocation();

        tvToolTitle.setText("当前位置");
        tvToolRight.setVisibility(View.VISIBLE);
        tvToolRight.setText("确定");
        tvToolRight.setEnabled(true);
    }



    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {
        ivBackLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ll is null until the first location fix, so a tap before then is ignored.
                if (ll == null) {
                    return;
                }
                setMapCenterPoint(ll,17);
            }
        });
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvToolRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll == null)
                    return;
                // Sends type 1, the longitude string, the latitude string and the address, which
                // is the fix's province-to-street text followed by the adapter's address, e.g.
                // fxway "116.4" and fyway "39.9".
                AddMovementTextActivity.launchActivity(AddMovementMapTActivity.this, 1, fxway, fyway, address + allOrderAdapter.getAddress(), null);

            }
        });

        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the location listener fills it later, so it must exist
        // before a fix with POIs arrives.
        allOrderAdapter = new MyMovementAddressAdapter(R.layout.item_recyle_bottom, null);
        rvAddress.setAdapter(allOrderAdapter);
    }

    /**
     * Longitude and latitude of the latest fix as text; they stay empty strings until the first
     * fix.
     */
    public String fxway="";
    public String fyway="";
    /**
     * Builds a map status from the target point and zoom, keeps it in myselfU, and animates the
     * camera to it.
     */
    private void setMapCenterPoint(LatLng point, float zoom) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(point).zoom(zoom);
        myselfU = MapStatusUpdateFactory.newMapStatus(builder.build());
        baiduMap.animateMapStatus(myselfU);
    }

    private void initLocation() {

        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll gives coordinates in the same system as the Baidu map, so the fix's latitude and
        // longitude go straight into LatLng.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true); //可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true); //可选，默认false,设置是否使用gps
        option.setIsNeedLocationDescribe(true); //可选，是否需要位置描述信息，默认不需要
        option.setIsNeedLocationPoiList(true); //可选，是否需要周边POI信息，默认不需要
        // A nonzero span makes the client report repeatedly, every 3 seconds, and each report
        // recentres the map and reloads the list.
        option.setScanSpan(3000);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mLocationClient.setLocOption(option);
        myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
    }

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // map view 销毁后不在处理新接受的位置
                if (bmapView == null)
                    return;
                // The accuracy circle is always drawn with a fixed radius of 50, not the fix's own
                // value.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(50).direction(location.getDirection()).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                baiduMap.setMyLocationData(locData);
                // ll keeps the latest fix for the back-to-location and confirm buttons.
                ll = new LatLng(location.getLatitude(), location.getLongitude());
                setMapCenterPoint(ll, 17);
                List<Poi> poiList = location.getPoiList();
                address = location.getProvince() + location.getCity() + location.getDistrict() + location.getStreet();
                // The list is replaced only when the fix carries POIs, so an empty or missing list
                // keeps the previous entries.
                if (poiList != null && poiList.size() > 0) {
                    Log.e("allOrderAdapter", "" + poiList.size());
                    allOrderAdapter.setIschack(false);
                    allOrderAdapter.setAddress(poiList);
                }
                // Stored as decimal text; for example, a longitude of 116.40 becomes "116.4".
                fxway =location.getLongitude()+"";
                fyway=location.getLatitude()+"";

            }
        }
    }



    /**
     * 必须要实现的生命周期
     */
    @Override
    public void onResume() {
        super.onResume();
        bmapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is unregistered before stop so that no more fixes reach it.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myLocationListener);
            mLocationClient.stop();
        }
        // 退出时关闭定位图层
        if (baiduMap != null)
            baiduMap.setMyLocationEnabled(false);
        // 在activity执行onDestroy时执行bmapView.onDestroy()，销毁地图
        if (bmapView != null) {
            bmapView.onDestroy();
            // Setting this to null makes onReceiveLocation return early for any fix that arrives
            // after the map is destroyed.
            bmapView = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("RESULT_OK", resultCode + "/" + requestCode);
        // Both conditions must match, so any other result code or request code leaves this screen
        // open.
        if (RESULT_OK == resultCode && REQUEST_CODE_GET_CUSTOMER == requestCode) {
            finish();
        }
    }
    /**
     * Empty override; this screen adds no tracking of its own.
     */
    @Override
    protected void trackingScreen() {

    }
}
