/*
 * Receives Baidu location results and passes each successful fix to the host activity, which must
 * be a ShowFragmentActivity because it is cast to one. GPS, network and offline fixes become a
 * LocationItem with latitude, longitude, address and time. Server, network and criteria errors are
 * shown as a toast with the error code, and other location types are ignored. Diagnostic messages
 * are toasted and logged.
 */
package com.priretec.xj.ui;

import android.app.Activity;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.priretec.xj.bean.LocationItem;
import com.priretec.xj.ui.activity.ShowFragmentActivity;

import io.ganguo.library.common.UIHelper;

import java.util.List;

/**
 * 定位监听器
 */
public class BLocationListener extends BDAbstractLocationListener {

    private static final String TAG = "BLocationListener";
    private Activity activity;

    public BLocationListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Returns early when there is no result or no host, so nothing is shown or forwarded.
        if (bdLocation == null || activity == null) {
            return;
        }
        int errorCode = bdLocation.getLocType();
        switch (errorCode) {
            case BDLocation.TypeGpsLocation:
            case BDLocation.TypeNetWorkLocation:
            case BDLocation.TypeOffLineLocation:

                double currentLat = bdLocation.getLatitude();
                double currentLon = bdLocation.getLongitude();
                float currentAccuracy = bdLocation.getRadius();
                String address = bdLocation.getAddrStr();
                List<Poi> poiList = bdLocation.getPoiList();
                // When any nearby POI is reported, the first one's name replaces the street
                // address; for example, a POI list [Library, Gate] gives the address Library.
                if (poiList.size() > 0) {
                    address = poiList.get(0).getName();
                    for (int i = 0; i < poiList.size(); i++) {
                        Log.e(TAG, "onReceiveLocation: " + i + poiList.get(i).getName());
                    }
                }
                String time = bdLocation.getTime();

                if (activity != null) {
                    // The item is passed with false as the second argument; a host that is not a
                    // ShowFragmentActivity raises ClassCastException in the cast below.
                    LocationItem locationItem = new LocationItem(currentLat, currentLon, address);
                    locationItem.setTime(time);
                    ((ShowFragmentActivity) activity).refreshLocation(locationItem, false);
                }

                Log.e(TAG, "onReceiveLocation: errorCode = " + errorCode + " currentLat = " + currentLat + " currentLon = " + currentLon + "  " + bdLocation.getAddrStr() + "   currentAccuracy = " + currentAccuracy + "  time = " + time);
                break;
            case BDLocation.TypeServerError:
            case BDLocation.TypeNetWorkException:
            case BDLocation.TypeCriteriaException:
                String errorText = "定位失败 " + errorCode;
                UIHelper.toastMessage(activity, errorText);
                break;
        }
    }

    @Override
    public void onLocDiagnosticMessage(int i, int i1, String s) {
        super.onLocDiagnosticMessage(i, i1, s);
        UIHelper.toastMessage(activity, s);
        Log.e(TAG, "onLocDiagnosticMessage: " + i + "  " + i1 + "  " + s);
    }
}
