// Stand-in for Baidu Map SDK's GeoCoder: a replacement written from this app's callers, not the library's code.
// It hands the lookup on to android.location.Geocoder.
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;

import java.io.IOException;
import java.util.List;

public class GeoCoder {

    private final Geocoder geocoder = new Geocoder(SDKInitializer.getContext());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Looks the point up on a background thread and reports on the main thread. The result's address is
     * null when Geocoder finds none (or fails).
     */
    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String address = null;
                try {
                    List<Address> list = geocoder.getFromLocation(option.location.latitude, option.location.longitude, 1);
                    if (list != null && !list.isEmpty()) {
                        address = list.get(0).getAddressLine(0);
                    }
                } catch (IOException e) {
                    // no service or no network: no address
                }
                final ReverseGeoCodeResult result = new ReverseGeoCodeResult(address);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onGetReverseGeoCodeResult(result);
                    }
                });
            }
        }).start();
        return true;
    }
}
