/*
 * Parcelable movement record with a nested Parcelable contact type. The outer object writes its
 * eight strings and then the contact list with writeTypedList. The Parcel constructor reads them
 * back in that order and rebuilds the list with createTypedArrayList and the nested CREATOR. Each
 * contact in turn writes and reads fid, fcontacts and fcontactWay. Both types are read-only apart
 * from their constructors.
 */
package com.priretec.xj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 行动轨迹 (one movement of a day). fxway is the longitude and fyway the latitude, both as text.
 * writeToParcel and the Parcel constructor list the fields in the same order.
 */
public class MyMovementListDBean implements Parcelable {

    private String fid;
    private String fcode;
    private String fname;
    private String fdate;
    private String flocation;
    private String user_record;
    private String fxway;
    private String fyway;
    /**
     * A null list survives a parcel round trip as null, because writeTypedList writes a null
     * marker that createTypedArrayList turns back into null.
     */
    private List<PsersonListBean> psersonList;

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<MyMovementListDBean> CREATOR = new Creator<MyMovementListDBean>() {
        @Override
        public MyMovementListDBean createFromParcel(Parcel source) {
            return new MyMovementListDBean(source);
        }

        @Override
        public MyMovementListDBean[] newArray(int size) {
            return new MyMovementListDBean[size];
        }
    };

    protected MyMovementListDBean(Parcel in) {
        this.fid = in.readString();
        this.fcode = in.readString();
        this.fname = in.readString();
        this.fdate = in.readString();
        this.flocation = in.readString();
        this.user_record = in.readString();
        this.fxway = in.readString();
        this.fyway = in.readString();
        // Must come last, since writeToParcel writes the list after all the strings.
        this.psersonList = in.createTypedArrayList(PsersonListBean.CREATOR);
    }

    public String getFid() {
        return fid;
    }

    public String getFcode() {
        return fcode;
    }

    public String getFname() {
        return fname;
    }

    public String getFdate() {
        return fdate;
    }

    public String getFlocation() {
        return flocation;
    }

    public String getUser_record() {
        return user_record;
    }

    public String getFxway() {
        return fxway;
    }

    public String getFyway() {
        return fyway;
    }

    public List<PsersonListBean> getPsersonList() {
        return psersonList;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fid);
        dest.writeString(this.fcode);
        dest.writeString(this.fname);
        dest.writeString(this.fdate);
        dest.writeString(this.flocation);
        dest.writeString(this.user_record);
        dest.writeString(this.fxway);
        dest.writeString(this.fyway);
        dest.writeTypedList(this.psersonList);
    }

    /**
     * 联系人 of a movement.
     */
    public static class PsersonListBean implements Parcelable {

        private String fid;
        private String fcontacts;
        private String fcontactWay;

        /**
         * Used by the outer class's createTypedArrayList to rebuild each contact.
         */
        public static final Creator<PsersonListBean> CREATOR = new Creator<PsersonListBean>() {
            @Override
            public PsersonListBean createFromParcel(Parcel source) {
                return new PsersonListBean(source);
            }

            @Override
            public PsersonListBean[] newArray(int size) {
                return new PsersonListBean[size];
            }
        };

        /**
         * Argument order differs from the field order: the second argument is the contact way and
         * the third the contact name, as in new PsersonListBean(id, way, name).
         */
        public PsersonListBean(String fid, String fcontactWay, String fcontacts) {
            this.fid = fid;
            this.fcontacts = fcontacts;
            this.fcontactWay = fcontactWay;
        }

        /**
         * Follows writeToParcel below, fid, fcontacts then fcontactWay, not the constructor's
         * argument order above.
         */
        protected PsersonListBean(Parcel in) {
            this.fid = in.readString();
            this.fcontacts = in.readString();
            this.fcontactWay = in.readString();
        }

        public String getFid() {
            return fid;
        }

        public String getFcontacts() {
            return fcontacts;
        }

        public String getFcontactWay() {
            return fcontactWay;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.fid);
            dest.writeString(this.fcontacts);
            dest.writeString(this.fcontactWay);
        }
    }
}
