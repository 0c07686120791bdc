/*
 * Carries one approval-flow step as four strings and implements Parcelable so a step can be
 * written to and rebuilt from a Parcel. Its only constructor reads a Parcel, so other instances
 * must get their values by reflection.
 */
package com.priretec.xj.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 审批流程 step: who (user, position) said what (message) and when (creatTime).
 */
public class OrderAllMessageBean implements Parcelable {

    private String user;
    private String message;
    private String position;
    private String creatTime;

    public static final Creator<OrderAllMessageBean> CREATOR = new Creator<OrderAllMessageBean>() {
        @Override
        public OrderAllMessageBean createFromParcel(Parcel source) {
            return new OrderAllMessageBean(source);
        }

        @Override
        public OrderAllMessageBean[] newArray(int size) {
            return new OrderAllMessageBean[size];
        }
    };

    /**
     * Reads user, message, position and creatTime in exactly the order writeToParcel writes them.
     * Reordering either side swaps field values after a round trip.
     */
    protected OrderAllMessageBean(Parcel in) {
        this.user = in.readString();
        this.message = in.readString();
        this.position = in.readString();
        this.creatTime = in.readString();
    }

    public String getUser() {
        return user;
    }

    public String getMessage() {
        return message;
    }

    public String getPosition() {
        return position;
    }

    public String getCreatTime() {
        return creatTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user);
        dest.writeString(this.message);
        dest.writeString(this.position);
        dest.writeString(this.creatTime);
    }
}
