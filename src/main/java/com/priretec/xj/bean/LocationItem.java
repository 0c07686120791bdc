/*
 * Mutable position value: the constructor sets both coordinates and the address text, while time
 * and accuracy stay null and 0 until their setters run. This class lets the time be set but never
 * read back.
 */
package com.priretec.xj.bean;

/**
 * 当前位置 (bd09ll): latitude, longitude, address text, fix time and accuracy radius in metres.
 */
public class LocationItem {

    private double latitude;
    private double longitude;
    private String addressStr;
    private String time;
    /**
     * Stays 0 until setAccuracy is called, so a zero here can also mean no radius was given.
     */
    private float accuracy;

    public LocationItem(double latitude, double longitude, String addressStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addressStr = addressStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddressStr() {
        return addressStr;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }
}
