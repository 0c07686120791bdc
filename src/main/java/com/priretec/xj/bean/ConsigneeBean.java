/*
 * Parcelable record of the person and place an order ships to, exposed read-only through getters.
 * writeToParcel and the Parcel constructor handle the nine strings in the same order: name, phone,
 * address, detailed address, then province, city, district, town and village. CREATOR lets the
 * platform rebuild an instance from a Parcel.
 */
package com.priretec.xj.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货人 of an order: name, phone and the address with its region codes.
 */
public class ConsigneeBean implements Parcelable {

    private String consigneeName;
    private String phone;
    private String address;
    private String detailedAddress;
    private String province;
    private String city;
    private String district;
    private String town;
    private String village;

    /**
     * Required by Parcelable; newArray only allocates an empty array of the given size.
     */
    public static final Creator<ConsigneeBean> CREATOR = new Creator<ConsigneeBean>() {
        @Override
        public ConsigneeBean createFromParcel(Parcel source) {
            return new ConsigneeBean(source);
        }

        @Override
        public ConsigneeBean[] newArray(int size) {
            return new ConsigneeBean[size];
        }
    };

    /**
     * Reads must follow writeToParcel exactly; a field added to one side must take the same
     * position in the other, or every later field shifts.
     */
    protected ConsigneeBean(Parcel in) {
        this.consigneeName = in.readString();
        this.phone = in.readString();
        this.address = in.readString();
        this.detailedAddress = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.town = in.readString();
        this.village = in.readString();
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getDetailedAddress() {
        return detailedAddress;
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

    public String getTown() {
        return town;
    }

    public String getVillage() {
        return village;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.consigneeName);
        dest.writeString(this.phone);
        dest.writeString(this.address);
        dest.writeString(this.detailedAddress);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.town);
        dest.writeString(this.village);
    }
}
