/*
 * Holds one customer's name, codes, abbreviation, phonetic name, letters and a province, city,
 * district, town and village address, and moves it through an Android Parcel. writeToParcel and
 * the protected Parcel constructor cover the same nineteen string fields in the same order, which
 * lets CREATOR rebuild the object. customer_code, isShow and isDelete are outside that set and
 * arrive as null, 0 and false after a round trip. Because only the Parcel constructor is declared,
 * there is no no-argument constructor.
 */
package com.priretec.xj.bean;

import android.os.Parcel;
import android.os.Parcelable;


public class ZZ_Customer implements Parcelable {

    public String fname;
    public String fcode;
    public String remarks;
    public String abbreviation;
    public String phoneticName;
    public String fid;
    public String customer_code;
    public String letters;
    public String address;
    public String town;
    public String city;
    public String province_name;
    public String district_name;
    public String city_name;
    public String province;
    public String town_name;
    public String district;
    public String freserv1;
    public String village_name;
    public String village;
    public int isShow;

    public boolean isDelete;

    /**
     * The only getter; every field is public, so this returns the same value as reading letters
     * directly.
     */
    public String getLetters() {
        return letters;
    }


    /**
     * Outside this package and its subclasses, instances come only through CREATOR. Each
     * readString consumes the next value written by writeToParcel, so inserting a field in one
     * method alone misaligns every string after it.
     */
    protected ZZ_Customer(Parcel in) {
        fname = in.readString();
        fcode = in.readString();
        remarks = in.readString();
        abbreviation = in.readString();
        phoneticName = in.readString();
        fid = in.readString();
        letters = in.readString();
        address = in.readString();
        town = in.readString();
        city = in.readString();
        province_name = in.readString();
        district_name = in.readString();
        city_name = in.readString();
        province = in.readString();
        town_name = in.readString();
        district = in.readString();
        freserv1 = in.readString();
        village_name = in.readString();
        village = in.readString();
    }
    /**
     * Rebuilds a customer through the protected constructor; newArray returns an array of nulls.
     */
    public static final Creator<ZZ_Customer> CREATOR = new Creator<ZZ_Customer>() {
        @Override
        public ZZ_Customer createFromParcel(Parcel in) {
            return new ZZ_Customer(in);
        }

        @Override
        public ZZ_Customer[] newArray(int size) {
            return new ZZ_Customer[size];
        }
    };
    /**
     * Returns 0, as only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Writes the nineteen strings in declaration order, skipping customer_code; the constructor
     * must read them in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fname);
        dest.writeString(fcode);
        dest.writeString(remarks);
        dest.writeString(abbreviation);
        dest.writeString(phoneticName);
        dest.writeString(fid);
        dest.writeString(letters);
        dest.writeString(address);
        dest.writeString(town);
        dest.writeString(city);
        dest.writeString(province_name);
        dest.writeString(district_name);
        dest.writeString(city_name);
        dest.writeString(province);
        dest.writeString(town_name);
        dest.writeString(district);
        dest.writeString(freserv1);
        dest.writeString(village_name);
        dest.writeString(village);

    }
}
