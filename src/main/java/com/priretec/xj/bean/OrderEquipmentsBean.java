/*
 * Carries one equipment line of an order (name, model, unit, unit price, quantity, discount, line
 * total and equipment number) and lets it pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the eight fields in one fixed order: four
 * strings, two ints, then two strings. The order matters because a Parcel stores values without
 * names. CREATOR is the hook the platform calls to rebuild an instance from that stream. Prices
 * and the total stay strings, so no arithmetic or rounding happens in this class.
 */
package com.priretec.xj.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单设备
 */

public class OrderEquipmentsBean implements Parcelable {

    private String equipmentName; //设备名称
    private String equipmentModel; //设备规格型号
    private String unit; //设备计量单位
    private String uprice; //单价
    private int number; //设备数量
    private int zk; //设备折扣
    /**
     * Set only through the constructor or the setter; nothing here recomputes it from uprice,
     * number and zk, so it can disagree with them.
     */
    private String dt_goods_sum; //设备总金额
    private String equipmentNo; //设备编号
    /**
     * createFromParcel hands the parcel to the protected constructor; newArray allocates an array
     * of the given length whose slots are all null.
     */
    public static final Parcelable.Creator<OrderEquipmentsBean> CREATOR = new Parcelable.Creator<OrderEquipmentsBean>() {
        @Override
        public OrderEquipmentsBean createFromParcel(Parcel parcel) {
            return new OrderEquipmentsBean(parcel);
        }

        @Override
        public OrderEquipmentsBean[] newArray(int i) {
            return new OrderEquipmentsBean[i];
        }
    };

    public OrderEquipmentsBean(String equipmentName, String equipmentModel, String unit, String uprice, int number, int zk, String dt_goods_sum, String equipmentNo) {
        this.equipmentName = equipmentName;
        this.equipmentModel = equipmentModel;
        this.unit = unit;
        this.uprice = uprice;
        this.number = number;
        this.zk = zk;
        this.dt_goods_sum = dt_goods_sum;
        this.equipmentNo = equipmentNo;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Both ints share a type, so if number=3 and
     * zk=90 were written in the other order they would come back swapped without any error.
     */
    protected OrderEquipmentsBean(Parcel parcel) {
        equipmentName = parcel.readString();
        equipmentModel = parcel.readString();
        unit = parcel.readString();
        uprice = parcel.readString();
        number = parcel.readInt();
        zk = parcel.readInt();
        dt_goods_sum = parcel.readString();
        equipmentNo = parcel.readString();
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getEquipmentModel() {
        return equipmentModel;
    }

    public void setEquipmentModel(String equipmentModel) {
        this.equipmentModel = equipmentModel;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUprice() {
        return uprice;
    }

    public void setUprice(String uprice) {
        this.uprice = uprice;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getZk() {
        return zk;
    }

    public void setZk(int zk) {
        this.zk = zk;
    }

    public String getDt_goods_sum() {
        return dt_goods_sum;
    }

    public void setDt_goods_sum(String dt_goods_sum) {
        this.dt_goods_sum = dt_goods_sum;
    }

    public String getEquipmentNo() {
        return equipmentNo;
    }

    public void setEquipmentNo(String equipmentNo) {
        this.equipmentNo = equipmentNo;
    }

    @Override
    public String toString() {
        // uprice and dt_goods_sum are printed without quotes although they are strings, and a null
        // field prints as null.
        return "{" +
                "equipmentName='" + equipmentName + '\'' +
                ", equipmentModel='" + equipmentModel + '\'' +
                ", unit='" + unit + '\'' +
                ", uprice=" + uprice +
                ", number=" + number +
                ", zk=" + zk +
                ", dt_goods_sum=" + dt_goods_sum +
                ", equipmentNo='" + equipmentNo + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A field added here needs a read at the same position in the Parcel constructor, or every
     * later field is read from the wrong slot; the flags argument i is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(equipmentName);
        parcel.writeString(equipmentModel);
        parcel.writeString(unit);
        parcel.writeString(uprice);
        parcel.writeInt(number);
        parcel.writeInt(zk);
        parcel.writeString(dt_goods_sum);
        parcel.writeString(equipmentNo);
    }
}
