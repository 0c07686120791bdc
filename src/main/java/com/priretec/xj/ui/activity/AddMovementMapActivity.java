/*
 * Shows the device's current position on a Baidu map with an address text, and passes that
 * position on to AddMovementTextActivity. initView sets up the map and calls initLocation, which
 * starts a LocationClient that reports a fix every 3000 ms. Each fix in MyLocationListener moves
 * the location marker, recenters the map, and stores ll, address, fxway and fyway, which the click
 * handlers then read. Lifecycle calls are forwarded to the MapView, and onDestroy stops location
 * updates. A RESULT_OK reply for REQUEST_CODE_GET_CUSTOMER closes the screen.
 */
package com.priretec.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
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

import java.util.List;

public class AddMovementMapActivity extends BaseActivity {
    MapView bmapView;
    TextView tvToolTitle;
    EditText etSearchContent;
    TextView tvToolRight;
    TextView tvToolRight1;
    ImageView ivToolMore;
    Toolbar toolbar;
    ImageView ivBackLocation;
    EditText tvLocationDesc;
    ImageView tvDistance;
    LinearLayout slideLayout;

    private BaiduMap baiduMap;
    private LatLng ll;
    private MyLocationConfiguration.LocationMode currentMode;
    private LocationClient mLocationClient;
    private MyLocationListener myLocationListener;

    private static final String INTENT_TYPE = "type";
    private int type;
    private  String code;
    private boolean isUpView = false;

    /**
     * Both strings stay empty until the first fix. After that they hold the last fix's longitude
     * and latitude as decimal text.
     */
    public String fxway = ""; //LONGITUDE
    public String fyway = "";//latitude

    /**
     * Starts this screen with the given type stored in the intent under the INTENT_TYPE key.
     */
    public static void launchActivity(Context context, int type) {
        Log.e("type", type + "");
        Intent intent = new Intent(context, AddMovementMapActivity.class);
        intent.putExtra(INTENT_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * The request code that onActivityResult checks before closing this screen.
     */
    private static final int REQUEST_CODE_GET_CUSTOMER = 0xa2;
    private MyMovementListDBean myMovementListDBean;


    @Override
    protected int inflateView() {
        return R.layout.activity_add_movement_map;
    }

    @Override
    protected void trackingScreen() {
    }

    @Override
    protected void initView() {
        bmapView.showScaleControl(false);
        bmapView.showZoomControls(false);

        baiduMap = bmapView.getMap();

        // The my-location layer must be enabled, or setMyLocationData in the listener shows
        // nothing.
        baiduMap.setMyLocationEnabled(true);

        //设置定位图层显示方式
        MapStatusUpdate u =  MapStatusUpdateFactory.zoomTo(17);
        // Sets the starting zoom to 17, the same level every recenter uses.
        baiduMap.setMapStatus(u);
        currentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // Uses NORMAL mode, shows direction, and passes a null custom marker, so the SDK's default
        // icon is drawn.
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(currentMode, true, null));

        //定位初始化
        initLocation();

        tvToolTitle.setText("当前位置");
        tvToolRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        ivBackLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ll is null until the first fix arrives, so this button does nothing before then.
                if (ll == null) {
                    return;
                }
                setMapCenterPoint(ll, 17);
            }
        });
        // A click anywhere on the toolbar closes the screen.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarded like the recenter button. With a fix present, it passes type 1, the
                // coordinate strings and the current address text.
                if (ll == null)
                    return;
                AddMovementTextActivity.launchActivity(AddMovementMapActivity.this,1,fxway,fyway,address,null);
            }
        });

    }


    /**
     * Builds a map status from the point and zoom and animates to it. The update is also kept in
     * myselfU.
     */
    private void setMapCenterPoint(LatLng point, float zoom) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(point).zoom(zoom);
        myselfU = MapStatusUpdateFactory.newMapStatus(builder.build());
        baiduMap.animateMapStatus(myselfU);
    }
    private MapStatusUpdate myselfU;

    /**
     * 初始化定位客户端并开始定位
     */

    private void initLocation() {
        //声明定位客户端类
        mLocationClient = new LocationClient(this);
        // The options ask for bd09ll coordinates, which match the Baidu map, and for address,
        // description and nearby-POI data, which the listener uses to build the address. A scan
        // span of 3000 ms makes the client repeat fixes rather than report once.
        LocationClientOption option = new LocationClientOption();

        option.setOpenGps(true); // 打开Gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setIsNeedAddress(true);

        option.setOpenGps(true); // 打开gps
        option.setIsNeedLocationDescribe(true); // 可选，设置是否需要地址描述
        option.setIsNeedLocationPoiList(true); // 可选，设置是否需要周边POI信息
        option.setScanSpan(3000);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mLocationClient.setLocOption(option);

        //注册位置监听器
        myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        //开始定位
        mLocationClient.start();
    }
    private String address;

    /**
     * Each fix recenters the map at zoom 17. So within about 3 s any pan or zoom by the user is
     * undone by the next fix.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // bmapView is nulled in onDestroy, so a fix that arrives after that is dropped here.
            if (location == null || bmapView == null) {
                return;
            }
            // Accuracy is fixed at 50 rather than taken from the fix, so the accuracy circle
            // always has the same size.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(50)
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // 设置定位数据
            baiduMap.setMyLocationData(locData);
            ll = new LatLng(location.getLatitude(), location.getLongitude());
            setMapCenterPoint(ll, 17);
            List<Poi> listdddd = location.getPoiList();

            // With a non-empty POI list, the address is province, city, district, street and the
            // first POI's name joined with no separators. Otherwise it falls back to the SDK's
            // full address string.
            if (listdddd != null && listdddd.size() > 0) {
                address = location.getProvince() + location.getCity() + location.getDistrict() + location.getStreet() + listdddd.get(0).getName();
            } else {
                address = location.getAddrStr();
            }
            tvLocationDesc.setText(address);
            // Coordinates are kept as text built by string concatenation of the double values.
            fxway = location.getLongitude() + "";
            fyway = location.getLatitude() + "";
        }
    }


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
        // Teardown runs in order: the listener is detached and the client stopped, the location
        // layer is turned off, and then the MapView is destroyed. Nulling bmapView makes any late
        // fix exit at the listener's guard.
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myLocationListener);
            mLocationClient.stop();
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (bmapView != null) {
            bmapView.onDestroy();
            bmapView = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("RESULT_OK", resultCode + "/" + requestCode);
        // Results other than RESULT_OK are ignored. An OK result closes this screen only when it
        // answers REQUEST_CODE_GET_CUSTOMER.
        if (resultCode != RESULT_OK) {
        } else {
            switch (requestCode) {
                case REQUEST_CODE_GET_CUSTOMER:
                    finish();
                    break;
            }
        }
    }

}
