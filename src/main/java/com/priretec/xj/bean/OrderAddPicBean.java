package com.priretec.xj.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of a form: a local file still to upload (islocalFlag) or the URL of an uploaded one.
 * state holds the path or the URL.
 */
public class OrderAddPicBean implements Parcelable {

    private boolean islocalFlag;
    private String state;

    public static final Creator<OrderAddPicBean> CREATOR = new Creator<OrderAddPicBean>() {
        @Override
        public OrderAddPicBean createFromParcel(Parcel source) {
            return new OrderAddPicBean(source);
        }

        @Override
        public OrderAddPicBean[] newArray(int size) {
            return new OrderAddPicBean[size];
        }
    };

    public OrderAddPicBean(boolean islocalFlag, String state) {
        this.islocalFlag = islocalFlag;
        this.state = state;
    }

    protected OrderAddPicBean(Parcel in) {
        this.islocalFlag = in.readByte() != 0;
        this.state = in.readString();
    }

    public boolean getislocalFlag() {
        return islocalFlag;
    }

    public String getState() {
        return state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.islocalFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.state);
    }
}
