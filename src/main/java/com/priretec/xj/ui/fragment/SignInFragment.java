/*
 * Shows a Baidu map with the user's position and compass heading, and lets the user sign in at one
 * of three slots. initView posts a "request location" bus event, and a location arrives through
 * the public refreshLocation, which stores it as curLocation. From then on the orientation sensor
 * redraws the position marker whenever its reading moves by more than one. Clicks bound by the
 * view binder reach onViewClicked, which throttles sign-in taps to one per five seconds and posts
 * the current coordinates and address to the server. At start, getTime loads the label and checked
 * state of each slot, and a successful sign-in marks its slot checked.
 */
package com.priretec.xj.ui.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.LocationItem;
import com.priretec.xj.bean.TimeBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.BaseResult;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.event.BusProvider;
import com.priretec.xj.view.SignInView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.ganguo.library.common.UIHelper;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SignInFragment extends BaseFragment implements SensorEventListener {

    ImageView ivSignIn;
    ImageView ivBackLocation;
    MapView bmapView;
    BaiduMap baiduMap;
    SignInView sign0;
    SignInView sign1;
    LinearLayout sign_layout;
    SignInView sign2;
    /**
     * The 5-second click window is shared by every sign button of this fragment instance.
     */
    private long lastClickTime;

    /**
     * Last location given to refreshLocation; it stays null until then, and while null both sensor
     * updates and sign-in do nothing.
     */
    private LocationItem curLocation;

    /**
     * Set to NORMAL in initView and passed to the map's location configuration.
     */
    private MyLocationConfiguration.LocationMode currentMode;

    /**
     * Last position data handed to the map, rebuilt on each refresh.
     */
    private MyLocationData locData;

    /**
     * Obtained in initView, registered in onResume and unregistered in onStop.
     */
    private SensorManager sensorManager;

    /**
     * Raw sensor reading at the last refresh. It is updated only on a refresh, so a change of more
     * than 1 since that refresh counts as a turn.
     */
    private Double lastX = 0.0;
    /**
     * Heading in whole degrees, truncated from the sensor value, so 11.9 becomes 11.
     */
    private int currentDirection = 0;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_sign_in;
    }

    @Override
    protected void initView() {
        bmapView.showScaleControl(false);
        bmapView.showZoomControls(false);

        // Beyond the two show calls above, this also hides the map view's second child when that
        // child is an image or zoom control.
        View zoomV = bmapView.getChildAt(1);
        if ((null != zoomV && zoomV instanceof ImageView) || zoomV instanceof ZoomControls) {
            zoomV.setVisibility(View.INVISIBLE);
        }
        baiduMap = bmapView.getMap();

        currentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // true draws the heading on the marker, and null keeps the SDK's default marker icon.
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(currentMode, true, null));
        baiduMap.setMyLocationEnabled(true);
        // A location is requested here; until one reaches refreshLocation, curLocation stays null.
        BusProvider.getInstance().post(new BusEvent("request location"));

        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);

    }

    @Override
    protected void initData() {
        getTime();
    }



    /**
     * Readings are ignored until a location is known. For example, 10.0 then 10.8 does not
     * refresh, and lastX stays 10.0; 10.8 then 11.2 sets the direction to 11.
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (curLocation == null) {
            return;
        }
        // For the orientation sensor, index DATA_X holds the azimuth in degrees.
        double x = sensorEvent.values[SensorManager.DATA_X];
        if (Math.abs(x - lastX) > 1.0) {
            currentDirection = (int) x;
            refreshMapLocation();
            // lastX moves only after a refresh, so small drifts add up until together they pass
            // the threshold.
            lastX = x;
        }
    }

    /**
     * Builds position data from curLocation and currentDirection. The bmapView check skips the
     * work after onDestroyView has cleared the map view.
     */
    private void refreshMapLocation() {
        if (bmapView != null && curLocation != null) {
            MyLocationData locData = this.locData = new MyLocationData.Builder()
                    .accuracy(curLocation.getAccuracy())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(currentDirection)
                    .latitude(curLocation.getLatitude())
                    .longitude(curLocation.getLongitude())
                    .build();
            baiduMap.setMyLocationData(locData);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * 刷新位置
     *
     * @param location
     */
    public void refreshLocation(LocationItem location, boolean moveToCenter) {
        Log.e(TAG, "refreshLocation: 刷新当前位置 " + moveToCenter);
        // A null location, or a map not yet built by initView, leaves the previous curLocation in
        // place.
        if (location == null || baiduMap == null) {
            return;
        }
        curLocation = location;
        // Also shared app-wide through AppContext.
        AppContext.getInstance().setLocation(location);
        if (moveToCenter) {
            // Zoom level 18 is used for recentring.
            setMapCenterPoint(new LatLng(location.getLatitude(), location.getLongitude()), 18);
        }

        // Redraws the marker even when the map is not recentred.
        refreshMapLocation();

    }

    /**
     * 设置地图中心点，同时修改缩放级别
     *
     * @param center
     */
    private void setMapCenterPoint(LatLng center, float zoom) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(center).zoom(zoom);
        // Animates to the new centre and zoom rather than jumping.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    public void onResume() {
        super.onResume();
        bmapView.onResume();
        // Registered on each resume at UI rate; the matching removal is in onStop.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);

    }

    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();

    }

    @Override
    public void onStop() {
        sensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Turns off the location layer before the map view is destroyed. Nulling bmapView
        // afterwards makes refreshMapLocation skip any late updates.
        baiduMap.setMyLocationEnabled(false);
        bmapView.onDestroy();
        bmapView = null;
        super.onDestroyView();
    }

    @Override
    protected void initListener() {
        // An empty listener still makes the layout clickable, so taps on it are consumed by the
        // layout.
        sign_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    /**
     * Shared handler for the five views that the binder wires with click listeners.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sign_in:
                // lastClickTime starts at 0, so the first tap passes. A tap at t is taken, and one
                // at t+3000 is ignored without resetting the window, so the next tap taken is at
                // t+5000 or later.
                if (System.currentTimeMillis() - lastClickTime < 5 * 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // The main sign-in button signs slot 1, the same slot as sign1.
                signIn(1);
                break;
            case R.id.iv_back_location:
                BusProvider.getInstance().post(new BusEvent("request location"));
                // Recentres on the known location at once; if there is none yet, refreshLocation
                // returns without acting.
                refreshLocation(curLocation, true);
                break;
            case R.id.sign0:
                if (System.currentTimeMillis() - lastClickTime < 5 * 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                signIn(0);
                break;
            case R.id.sign1:
                if (System.currentTimeMillis() - lastClickTime < 5 * 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                signIn(1);
                break;
            case R.id.sign2:
                if (System.currentTimeMillis() - lastClickTime < 5 * 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                signIn(2);
                break;
        }
    }

    private void signIn(final int position) {
        // The server numbers slots from 1, so sign2 (position 2) sends "3".
        final int sign=position+1;
        if (curLocation == null) {
            UIHelper.toastMessage(getContext(), "定位中，请稍后");
            return;
        }
        // Longitude is sent before latitude, both as strings built by concatenation.
        APIClient.getInstance().getApiService()
                .signIn(curLocation.getLongitude()+"",curLocation.getLatitude()+"",
                        curLocation.getAddressStr(),sign+"")
                .compose(new SchedulersTransformer()).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(
                new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        // Code 0 means success. Only then is the tapped slot set to state 1; any
                        // other code shows the server's message.
                        if (baseResult.getCode() == 0) {
                            switch (position){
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
                            UIHelper.toastMessage(getContext(), "签到成功");
                        } else {
                            UIHelper.toastMessage(getContext(), baseResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or other stream errors show a generic retry message.
                        UIHelper.toastMessage(getContext(), "签到失败，请重试");
                    }
                }
        );
    }
    public void getTime(){
        // The request is tied to the fragment lifecycle by bindToLifecycle.
        APIClient.getInstance().getApiService()
                .timeForSite()
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<List<TimeBean>>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<TimeBean>>(getActivity()) {
                    @Override
                    public void onNext(List<TimeBean> data) {
                        // Expects at least three entries, where entry i gives the label and
                        // checked state of sign view i.
                        if(data!=null){
                            sign0.setText(data.get(0).siteString);
                            sign1.setText(data.get(1).siteString);
                            sign2.setText(data.get(2).siteString);
                            sign0.setSignInState(data.get(0).siteIsCheck);
                            sign1.setSignInState(data.get(1).siteIsCheck);
                            sign2.setSignInState(data.get(2).siteIsCheck);
                        }
                    }

                    // Errors are swallowed, leaving the slots as the layout defines them.
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {

                    }
                });
    }
}
