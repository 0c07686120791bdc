/*
 * Attendance sign-in screen: it shows a Baidu map that follows the device, loads the labels and
 * states of three sign slots from the server, and posts a sign-in with the latest position when a
 * slot button is tapped. initView configures the map and starts a location client that reports
 * every 10 seconds to MyLocationListener. The listener recenters the map, caches that camera move
 * for the back-to-location button and fills curLocation. signIn reads curLocation, so a tap before
 * the first usable fix only shows a waiting toast. getTime runs from initData, and the map view
 * follows the activity through onResume, onPause and onDestroy.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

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
import com.priretec.xj.bean.LocationItem;
import com.priretec.xj.bean.TimeBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.BaseResult;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.view.SignInView;

import io.ganguo.library.common.UIHelper;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 考勤签到
 */
public class SignActivity extends BaseActivity {
    /**
     * These view fields are filled by SignActivity$$ViewBinder and stay null until binding has
     * run.
     */
    Toolbar toolbar;
    TextView tvToolTitle;
    TextView tvToolRight;
    ImageView ivSignIn;
    ImageView ivBackLocation;
    MapView mapView;
    SignInView sign0;
    SignInView sign1;
    LinearLayout sign_layout;
    SignInView sign2;

    BaiduMap baiduMap;
    private double latitude;
    private double longitude;

    //下面是地图的部分
    private BaiduMap mBaiduMap;
    private MyLocationConfiguration.LocationMode currentMode;
    private String address;
    private LocationClient mLocationClient;
    private MyLocationListener myLocationListener;

    /**
     * This is the last camera move built by setMapCenterPoint. It is null until the first accepted
     * fix, which is why the back-to-location tap checks it first.
     */
    private MapStatusUpdate myselfU;
    /**
     * This is the latest accepted fix, created on the first one and then updated in place; while
     * it is null, signIn refuses to post.
     */
    private LocationItem curLocation;

    /**
     * Builds a map status from the target and zoom, keeps it in myselfU for later replay, and
     * animates the map to it. The listener calls it on every accepted fix, so the map recenters
     * about every 10 s.
     */
    private void setMapCenterPoint(LatLng location, float zoomLev) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(location).zoom(zoomLev);
        myselfU = MapStatusUpdateFactory.newMapStatus(builder.build());
        mBaiduMap.animateMapStatus(myselfU);
    }

    @Override
    protected int inflateView() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initView() {
        tvToolTitle.setText("考勤签到");
        //隐藏百度地图自带缩放按钮和比例尺

        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        // Because instanceof is false for null, the mixed &&/|| condition never reaches
        // setVisibility with a null child; only an ImageView or ZoomControls at index 1 is hidden.
        View child = mapView.getChildAt(1);
        if (child != null && child instanceof ImageView || child instanceof ZoomControls) {
            child.setVisibility(View.INVISIBLE);
        }
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMyLocationEnabled(true); //设置定位的相关设置
        //设置地图缩放级别 3-21
        MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(17);
        mBaiduMap.setMapStatus(u);

        // 定位模式（一般模式 BitmapDescriptor bitmap 自定义图标）
        currentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // The arguments are NORMAL mode, direction shown (true) and a null custom marker, so the
        // SDK's default location icon is drawn.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(currentMode, true, null));
        // This must follow the mBaiduMap assignment above, because the location listener writes to
        // mBaiduMap on every fix.
        initLocation();
    }

    /**
     * The client requests bd09ll coordinates to match the Baidu map, and it requests the address
     * and POI list because the listener uses getAddrStr and the first POI name.
     */
    private void initLocation() {
        // 初始化定位
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");//bd09ll百度经纬度坐标系
        option.setIsNeedAddress(true);//是否需要地址信息
        option.setOpenGps(true);//开启gps
        option.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//设置是否需要POI结果
        // A scan span of 10000 ms makes the client repeat a fix every 10 s instead of reporting
        // once.
        option.setScanSpan(10000);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mLocationClient.setLocOption(option);
        myLocationListener = new MyLocationListener();//注册监听
        // The listener is registered before start so the first result has a receiver.
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();

    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SignActivity.this.finish();
            }
        });
        sign_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    protected void initData() {
        getTime();
    }

    @Override
    protected void onResume() {
        // MapView must receive the activity's resume and pause calls to manage its rendering.
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped before the map is destroyed. A callback that still arrives
        // afterwards returns early, because mapView is null from the next lines on.
        mLocationClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    @Override
    protected void trackingScreen() {

    }

    /**
     * The binder sends taps here from four views. Each sign button runs the same 5-second check,
     * then calls signIn with its slot index 0, 1 or 2.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_location:
                if (myselfU != null) {
                    // This replays the camera move from the most recent fix, returning the map to
                    // the user after they pan away.
                    mBaiduMap.animateMapStatus(myselfU);
                }
                break;
            case R.id.sign0:
                // lastClickTime is a single field, so the 5000 ms block is shared by all
                // three buttons. A tap on sign1 within 5 s of sign0 is ignored, even if that sign0
                // tap was rejected for having no location.
                if (System.currentTimeMillis() - lastClickTime < 5000)
                    return;
                lastClickTime = System.currentTimeMillis();
                signIn(0);
                break;
            case R.id.sign1:
                if (System.currentTimeMillis() - lastClickTime < 5000)
                    return;
                lastClickTime = System.currentTimeMillis();
                signIn(1);
                break;
            case R.id.sign2:
                if (System.currentTimeMillis() - lastClickTime < 5000)
                    return;
                lastClickTime = System.currentTimeMillis();
                signIn(2);
                break;
        }
    }

    /**
     * 防连点 阻断快速点击
     */
    private long lastClickTime;

    /**
     * 获取时间接口
     */
    public void getTime() {
        // The loading indicator is shown here and hidden in both onNext and onError.
        // bindToLifecycle ties the request to the activity so it ends with the screen.
        UIHelper.showLoading(this);
        APIClient.getInstance().getApiService().timeForSite()
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<List<TimeBean>>())
                .compose(this.<List<TimeBean>>bindToLifecycle())
                .subscribe(new BaseObserver<List<TimeBean>>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        UIHelper.hideLoading();
                        UIHelper.toastMessage(SignActivity.this, e.message);
                    }

                    @Override
                    public void onNext(List<TimeBean> result) {
                        UIHelper.hideLoading();
                        // At least three entries are needed, and entries 0 to 2 map to sign0 to
                        // sign2 in order. A list of four uses only the first three. A null, empty
                        // or two-item list shows a toast and leaves the buttons unchanged.
                        if (result != null && result.size() >= 3) {
                            sign0.setText(result.get(0).siteString);
                            sign1.setText(result.get(1).siteString);
                            sign2.setText(result.get(2).siteString);
                            sign0.setSignInState(result.get(0).siteIsCheck);
                            sign1.setSignInState(result.get(1).siteIsCheck);
                            sign2.setSignInState(result.get(2).siteIsCheck);
                        } else {
                            UIHelper.toastMessage(SignActivity.this, "返回数据是空的");
                        }

                    }
                });
    }

    /**
     * The server sign type is one-based: sign0 sends "1" and sign2 sends "3". Longitude, latitude
     * and type are sent as strings built by concatenation, in that argument order.
     */
    private void signIn(final int position) {
        final int signType = position + 1; //签到类型
        if (curLocation == null) {
            UIHelper.toastMessage(this, "定位中，请稍后");
            return;
        }
        APIClient.getInstance().getApiService().signIn("" + curLocation.getLongitude(), "" + curLocation.getLatitude(),
                curLocation.getAddressStr(), "" + signType)
                .compose(new SchedulersTransformer())
                .subscribe(new Consumer<BaseResult>() {
                               @Override
                               public void accept(BaseResult baseResult) throws Exception {
                                   // Code 0 means success. Only the tapped button is set to state
                                   // 1, with no reload of the list. Any other code shows the
                                   // server's message, and a thrown error shows the retry toast.
                                   if (baseResult.getCode() == 0) {
                                       switch (position) {
                                           case 0:
                                               sign0.setSignInState(1);
                                               break;
                                           case 1:
                                               sign1.setSignInState(1);
                                               break;
                                           case 2:
                                               sign2.setSignInState(1);
                                               break;
                                       }

                                       UIHelper.toastMessage(SignActivity.this, "签到成功");
                                   } else {
                                       UIHelper.toastMessage(SignActivity.this, baseResult.getMessage());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   UIHelper.toastMessage(SignActivity.this, "签到失败，请重试");
                               }
                           }
                );
    }

    /**
     * Runs for each fix the location client delivers. It updates the map's location layer, the
     * camera and curLocation together, so the back button and signIn always reflect the same last
     * accepted fix.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // mapView is nulled in onDestroy, so this stops late callbacks from touching a
            // destroyed map.
            if (location == null || mapView == null) {
                return;
            }
            int locType = location.getLocType();
            // Only GPS, network, offline and cache fixes are accepted. Any other type, such as an
            // error result, returns early and keeps the previous curLocation.
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation && locType != BDLocation.TypeCacheLocation) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())// 方向信息
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            // 设置定位数据
            mBaiduMap.setMyLocationData(locData);
            // Every accepted fix recenters the map at zoom 18, which also refreshes myselfU.
            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            // 地图放大比例3-21
            setMapCenterPoint(ll, 18f);

            double latitude, longitude;
            float radius;
            String addressStr;

            latitude = location.getLatitude();
            longitude = location.getLongitude();
            radius = location.getRadius();
            addressStr = location.getAddrStr();

            List<Poi> poiList = location.getPoiList();
            // When the SDK returns any POI, the first one's name replaces the street address as
            // the string sent with a sign-in.
            if (poiList != null && poiList.size() > 0) {
                Poi poi = poiList.get(0);
                addressStr = poi.getName();
            }

            String time = location.getTime();
            // The item is allocated once, on the first fix; after that, every fix overwrites its
            // fields through the setters below.
            if (curLocation == null) {
                curLocation = new LocationItem(latitude, longitude, addressStr);
            }
            curLocation.setLatitude(latitude);
            curLocation.setLongitude(longitude);
            curLocation.setAddressStr(addressStr);
            curLocation.setTime(time);
            curLocation.setAccuracy(location.getRadius());
        }
    }
}
