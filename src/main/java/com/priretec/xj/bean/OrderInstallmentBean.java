/*
 * Describes one installment of an order (period marker, amount, state, planned date and
 * percentage), all held as strings, and makes it Parcelable so it can travel in an Intent or
 * Bundle. The Parcel constructor reads the five strings in the order writeToParcel writes them,
 * and CREATOR routes the platform's unparcelling to that constructor. Nothing here parses or
 * checks values: a percentage of "30" and one of "0.3" are both kept exactly as given.
 */
package com.priretec.xj.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单分期
 */

public class OrderInstallmentBean implements Parcelable {
    private String period; //订单分期标识
    private String amountMoney; //订单金额
    private String state; //订单分期状态
    private String plannedDate; //订单分期日期
    private String percentage; //订单分期比例
    /**
     * createFromParcel defers to the protected Parcel constructor; newArray returns an array of
     * the requested size filled with nulls.
     */
    public static final Parcelable.Creator<OrderInstallmentBean> CREATOR=new Parcelable.Creator<OrderInstallmentBean>(){
        @Override
        public OrderInstallmentBean createFromParcel(Parcel parcel) {
            return new OrderInstallmentBean(parcel);
        }

        @Override
        public OrderInstallmentBean[] newArray(int i) {
            return new OrderInstallmentBean[i];
        }
    };

    public OrderInstallmentBean(String period, String amountMoney, String state, String plannedDate, String percentage) {
        this.period = period;
        this.amountMoney = amountMoney;
        this.state = state;
        this.plannedDate = plannedDate;
        this.percentage = percentage;
    }

    /**
     * Mirrors writeToParcel field for field. Since all five values are strings, a mismatch would
     * not fail but would silently place, for example, the state text into amountMoney.
     */
    protected OrderInstallmentBean(Parcel parcel) {
        period=parcel.readString();
        amountMoney = parcel.readString();
        state = parcel.readString();
        plannedDate = parcel.readString();
        percentage = parcel.readString();
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getAmountMoney() {
        return amountMoney;
    }

    public void setAmountMoney(String amountMoney) {
        this.amountMoney = amountMoney;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPlannedDate() {
        return plannedDate;
    }

    public void setPlannedDate(String plannedDate) {
        this.plannedDate = plannedDate;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    /**
     * writeString accepts null and readString then returns null, so unset fields come back as null
     * after the round trip.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(period);
        parcel.writeString(amountMoney);
        parcel.writeString(state);
        parcel.writeString(plannedDate);
        parcel.writeString(percentage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "{" +
                "period='" + period + '\'' +
                ", amountMoney='" + amountMoney + '\'' +
                ", state='" + state + '\'' +
                ", plannedDate='" + plannedDate + '\'' +
                ", percentage='" + percentage + '\'' +
                '}';
    }
}
