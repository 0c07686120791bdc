// Stand-in for Baidu Location SDK's BDLocation: a replacement written from this app's callers, not the library's code.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

/**
 * A location result. Address parts are "" when unknown; the POI list is empty unless asked for.
 */
public class BDLocation {

    // Result codes, with the values the SDK documents.
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    int locType;
    double latitude;
    double longitude;
    float radius;
    float direction;
    String time = "";
    String addrStr = "";
    String province = "";
    String city = "";
    String district = "";
    String street = "";
    final List<Poi> poiList = new ArrayList<>();

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    public String getTime() {
        return time;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
