package com.priretec.xj.event;

import com.priretec.xj.bean.LocationItem;

/**
 * 定位结果. errCode 0 means locationItem holds a fix; refreshMapLoc asks the map to move to it.
 */
public class LocationEvent extends BusEvent {

    private int errCode;
    private LocationItem locationItem;
    private boolean refreshMapLoc;

    public LocationEvent(int errCode, LocationItem locationItem, boolean refreshMapLoc) {
        super("location");
        this.errCode = errCode;
        this.locationItem = locationItem;
        this.refreshMapLoc = refreshMapLoc;
    }

    public int getErrCode() {
        return errCode;
    }

    public LocationItem getLocationItem() {
        return locationItem;
    }

    public boolean isRefreshMapLoc() {
        return refreshMapLoc;
    }
}
