/*
 * Mutable holder for an order's int fid, order type and payment-details text, with getters,
 * setters and a toString that prints all three fields.
 */
package com.priretec.xj.bean;

public class AddOrderBean {

    private int fid;
    private String orderType;
    private String detailsPayment;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getDetailsPayment() {
        return detailsPayment;
    }

    public void setDetailsPayment(String detailsPayment) {
        this.detailsPayment = detailsPayment;
    }

    @Override
    public String toString() {
        // fid is an int yet is quoted like the string fields, so fid 7 prints as fid='7', and a
        // null orderType prints as orderType='null'.
        return "AddOrderBean{" +
                "fid='" + fid + '\'' +
                ", orderType='" + orderType + '\'' +
                ", detailsPayment='" + detailsPayment + '\'' +
                '}';
    }
}
