// Stand-in for Baidu Location SDK's LocationClient: a replacement written from this app's callers, not the library's code.
// It reports the newest last-known position from android.location.LocationManager once per start() or
// requestLocation() (no periodic scans, no coordinate conversion: the coordinates are the device's own). Its
// address and, when asked for, its places (POIs) are what Android's Geocoder names at that position.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        requestLocation();
    }

    /**
     * Drops reports not yet delivered.
     */
    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Posts one report to the main looper; does nothing when the client is not started.
     */
    public void requestLocation() {
        if (!started) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation location = locate();
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    /**
     * The newest last-known fix of any provider, as a GPS result; TypeCriteriaException when there is none
     * or the location permission is missing.
     */
    private BDLocation locate() {
        Location newest = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getAllProviders()) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            }
        } catch (SecurityException e) {
            newest = null;
        }
        BDLocation location = new BDLocation();
        if (newest == null) {
            location.locType = BDLocation.TypeCriteriaException;
            return location;
        }
        location.locType = BDLocation.TypeGpsLocation;
        location.latitude = newest.getLatitude();
        location.longitude = newest.getLongitude();
        location.radius = newest.getAccuracy();
        location.direction = newest.getBearing();
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(newest.getTime()));
        if (option.isNeedAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(location.latitude, location.longitude,
                        option.isNeedLocationPoiList ? 10 : 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    location.addrStr = orEmpty(address.getAddressLine(0));
                    location.province = orEmpty(address.getAdminArea());
                    location.city = orEmpty(address.getLocality());
                    location.district = orEmpty(address.getSubLocality());
                    location.street = orEmpty(address.getThoroughfare());
                }
                for (int i = 0; option.isNeedLocationPoiList && addresses != null && i < addresses.size(); i++) {
                    if (addresses.get(i).getFeatureName() != null) {
                        location.poiList.add(new Poi(addresses.get(i).getFeatureName()));
                    }
                }
            } catch (IOException e) {
                // no geocoding service or network: the address stays empty
            }
        }
        return location;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
