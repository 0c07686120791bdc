/*
 * Carries one work order's products, contacts, description, remarks, image URLs, dates, status,
 * organisation, purchase and insurance fields through an Android Parcel. writeToParcel writes the
 * fields in a fixed sequence, and the protected Parcel constructor, reached through CREATOR, reads
 * them back in exactly that sequence. The two methods must therefore be edited together. A field
 * absent from both, such as comPartsList, comes back null after a round trip.
 */
package com.priretec.xj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class WorkorOrderBean implements Parcelable {


    /**
     * Builds an empty bean with every field null, for filling in by hand.
     */
    public WorkorOrderBean() {

    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<WorkorOrderBean> CREATOR = new Creator<WorkorOrderBean>() {
        @Override
        public WorkorOrderBean createFromParcel(Parcel in) {
            return new WorkorOrderBean(in);
        }

        @Override
        public WorkorOrderBean[] newArray(int size) {
            return new WorkorOrderBean[size];
        }
    };

    public ArrayList<Product> proList;
    public String fcode;
    public String contacts;
    public String contactWay;
    public String describes;
    public String remarks;
    public ArrayList<String> urlList;
    public String date_string;
    public String dateTime;
    public String userAdvice;
    public String status;
    public String statusStr;
    public String org;
    public ArrayList<ComParts> comPartsList;
    public String buy_date;
    public String fis_insure;
    public String fis_insureStr;
    public String customerUnitName;

    /**
     * Reads in the same order writeToParcel writes, not in declaration order: describes comes
     * after statusStr here. Moving one read without its matching write shifts every later string
     * into the wrong field.
     */
    protected WorkorOrderBean(Parcel in) {
        proList = in.createTypedArrayList(Product.CREATOR);
        fcode = in.readString();
        contacts = in.readString();
        contactWay = in.readString();
        remarks = in.readString();
        urlList = in.createStringArrayList();
        date_string = in.readString();
        dateTime = in.readString();
        userAdvice = in.readString();
        status = in.readString();
        statusStr = in.readString();
        describes = in.readString();
        org = in.readString();
        buy_date = in.readString();
        fis_insure = in.readString();
        fis_insureStr = in.readString();
        customerUnitName = in.readString();

    }


    /**
     * proList goes through writeTypedList, so each Product writes itself, and urlList goes through
     * writeStringList. A null list is written as a marker that the constructor's create calls turn
     * back into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(proList);
        dest.writeString(fcode);
        dest.writeString(contacts);
        dest.writeString(contactWay);
        dest.writeString(remarks);
        dest.writeStringList(urlList);
        dest.writeString(date_string);
        dest.writeString(dateTime);
        dest.writeString(userAdvice);
        dest.writeString(status);
        dest.writeString(statusStr);
        dest.writeString(describes);
        dest.writeString(org);
        dest.writeString(buy_date);
        dest.writeString(fis_insure);
        dest.writeString(fis_insureStr);
        dest.writeString(customerUnitName);

    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
