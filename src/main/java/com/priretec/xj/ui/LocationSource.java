/*
 * Baidu location listener that answers bus requests for a single fix. It must be registered on the
 * bus before "request location" events can reach it. Each request starts the client or triggers it
 * again, and onReceiveLocation stops the client at once, so one request yields one result.
 */
package com.priretec.xj.ui;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.priretec.xj.bean.LocationItem;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.event.BusProvider;
import com.priretec.xj.event.LocationEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * 定位来源：收到 "request location" 时定位一次，把结果作为 LocationEvent 发出（成功时 errCode 为 0，地图移到该处），
 * 并发出 "refreshAddMarkers&经度&纬度"，让周边客户地图按这个位置重新取客户
 */
public class LocationSource extends BDAbstractLocationListener {

    private final LocationClient locationClient;

    public LocationSource(Context context) {
        locationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        // Receives the fixes that start and requestLocation produce.
        locationClient.registerLocationListener(this);
    }

    @Subscribe
    public void onBusEvent(BusEvent event) {
        if ("request location".equals(event.getMessage())) {
            if (locationClient.isStarted()) {
                locationClient.requestLocation();
            } else {
                locationClient.start();
            }
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        locationClient.stop();
        int type = bdLocation.getLocType();
        if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation
                && type != BDLocation.TypeOffLineLocation) {
            BusProvider.getInstance().post(new LocationEvent(type, null, false));
            return;
        }
        LocationItem locationItem = new LocationItem(bdLocation.getLatitude(), bdLocation.getLongitude(), bdLocation.getAddrStr());
        locationItem.setTime(bdLocation.getTime());
        BusProvider.getInstance().post(new LocationEvent(0, locationItem, true));
        // Longitude comes before latitude here, the reverse of the order in LocationItem's
        // constructor.
        BusProvider.getInstance().post(new BusEvent("refreshAddMarkers&" + bdLocation.getLongitude() + "&" + bdLocation.getLatitude()));
    }
}
