/*
 * Shows a list of activity records as clustered map markers joined by a track polyline. initView
 * reads the records, a time and a user code from the arguments, hooks a ClusterManager to the
 * map's status-change and marker-click events, and draws the initial points. A "changMovement" bus
 * event refetches the records for the stored time and code and redraws them, and clicking a marker
 * opens AddMovementTextActivity for that record. The map view's lifecycle is forwarded from
 * onResume, onPause and onDestroy.
 */
package com.priretec.xj.ui.fragment;

import android.util.Log;

import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.MarkerItem;
import com.priretec.xj.bean.MyMovementListDBean;
import com.priretec.xj.bean.MymovementMapBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.activity.AddMovementTextActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的活动地图
 */
public class MovementMapFragment extends BaseFragment {

    MapView bmapView;

    private BaiduMap baiduMap;
    private String time;
    private String code;
    /**
     * Receives map status changes and marker clicks from baiduMap so it can regroup markers and
     * dispatch clicks; it holds every marker this fragment adds.
     */
    private ClusterManager<MymovementMapBean> clusterManager;
    private List<MyMovementListDBean> myMovementListDBeans = new ArrayList<>(); //我的活动集合

    private MarkerItem curMarkerItem;

    /**
     * Track coordinates in record order, rebuilt together with the cluster items so the polyline
     * and the markers match.
     */
    private List<LatLng> points = new ArrayList<>(); //我的轨迹点集合

    /**
     * Current polyline, kept so a refresh can remove it before drawing a new one; null when the
     * last drawing had fewer than two points.
     */
    private Overlay trackOverlay;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_movement_map;
    }

    @Override
    protected void initView() {
        // The arguments must hold this list with at least one record, since points.get(0) is read
        // below without a check.
        myMovementListDBeans = getArguments().getParcelableArrayList("myMovementListDBeans");
        time = getArguments().getString("time");
        code = getArguments().getString("code");

        bmapView.showScaleControl(false);//隐藏比例尺
        bmapView.showZoomControls(false);//缩放控件"+""-"
        baiduMap = bmapView.getMap();
        //点聚合实例化
        clusterManager = new ClusterManager<>(getContext(), baiduMap);
        baiduMap.setOnMapStatusChangeListener(clusterManager);
        baiduMap.setOnMarkerClickListener(clusterManager);
        clusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MymovementMapBean>() {
            @Override
            public boolean onClusterItemClick(MymovementMapBean item) {
                // Opens in mode 2 when the logged-in user's code equals the code argument and in
                // mode 3 otherwise; a null code argument also yields 3.
                AddMovementTextActivity.launchActivity(getActivity(), AppContext.getInstance().getUser_2().getUserCode().equals(code) ? 2 : 3,
                        null,
                        null,
                        null,
                        item.getMyMovementListDBean());
                return false;
            }
        });
        int i = 0;
        List<MymovementMapBean> clusterItems = new ArrayList<>();
        for (MyMovementListDBean myMovementListDBean : myMovementListDBeans) {
            i++;
            // LatLng takes latitude first, so getFyway supplies latitude and getFxway longitude; a
            // value that is not a number makes parseDouble throw.
            LatLng latLng = new LatLng(Double.parseDouble(myMovementListDBean.getFyway()), Double.parseDouble(myMovementListDBean.getFxway()));
            points.add(latLng);
            // Cluster item ids are 1-based strings: the first record becomes "1", the second "2".
            clusterItems.add(new MymovementMapBean(i + "", latLng, myMovementListDBean));

        }
        // Centers on the first record at zoom 16; the later zoomTo(17f) overrides this zoom when a
        // track is drawn.
        setMapCenterPoint(points.get(0), 16f); //设置地图中心点
        clusterManager.addItems(clusterItems); //设置点聚合

        //这里就是绘制轨迹的地方
        if (points.size() > 1) {
            //折线
            PolylineOptions overlayOptions = new PolylineOptions().width(10)
                    .color(0xAAFF0000).points(points);
            // A track needs at least two points; a single record shows only its marker.
            trackOverlay = baiduMap.addOverlay(overlayOptions);
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17f));
        }
    }

    /**
     * 根据提供的时间获取相应的我的活动地图数据
     */
    private void getDayNetworkData(String time) {
        APIClient.getInstance()
                .getApiService()
                .getMovementListD(code, time)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<List<MyMovementListDBean>>())
                .compose(this.<List<MyMovementListDBean>>bindToLifecycle())
                .subscribe(new BaseObserver<List<MyMovementListDBean>>(getActivity()) {
                    @Override
                    public void onNext(List<MyMovementListDBean> data) {
                        // Old markers, points and polyline are cleared first, so the new data does
                        // not stack on the previous drawing.
                        clusterManager.clearItems();
                        points.clear();
                        if (trackOverlay != null) {
                            trackOverlay.remove();
                            trackOverlay = null;
                        }
                        int i = 0;
                        List<MymovementMapBean> clusterItems = new ArrayList<>();
                        for (MyMovementListDBean myMovementListDBean : data) {
                            i++;
                            LatLng latLng = new LatLng(Double.parseDouble(myMovementListDBean.getFyway()), Double.parseDouble(myMovementListDBean.getFxway()));
                            points.add(latLng);
                            clusterItems.add(new MymovementMapBean(i + "", latLng, myMovementListDBean));

                        }
                        // Unlike initView, this handles an empty response: nothing is centered and
                        // the map is left without markers.
                        if (!points.isEmpty()) {
                            setMapCenterPoint(points.get(0), 17f); //设置地图中心点
                        }
                        clusterManager.addItems(clusterItems); //设置点聚合

                        //这里就是绘制轨迹的地方
                        if (points.size() > 1) {
                            //折线
                            PolylineOptions overlayOptions = new PolylineOptions().width(10)
                                    .color(0xAAFF0000).points(points);
                            trackOverlay = baiduMap.addOverlay(overlayOptions);
                            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17f));
                        }
                    }

                    // Errors are ignored, which leaves the previous markers and track in place.
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable ex) {
                    }
                });
    }


    @Override
    public void onBusEvent(BusEvent event) {
        Log.e("onBusEvent1", event.getMessage());
        // Only "changMovement" triggers a reload, using the time saved from the arguments; other
        // messages are just logged.
        switch (event.getMessage()) {
            case "changMovement": //转变刷新活动列表
                Log.e("onBusEvent11", event.getMessage());

                getDayNetworkData(time);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行
        bmapView.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行
        bmapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns off the location layer and destroys the map view, then drops the reference so
        // later checks see null.
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (bmapView != null) {
            bmapView.onDestroy();
            bmapView = null;
        }
    }


    /**
     * 设置中心点和缩放比例
     *
     * @param latLng
     * @param zoom   缩放级别
     */
    private void setMapCenterPoint(LatLng latLng, float zoom) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(zoom);
        // Animates to the new center and zoom rather than jumping there.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {

    }
}
