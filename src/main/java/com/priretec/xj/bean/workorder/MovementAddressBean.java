/*
 * Holds an order id, an order type and a payment-details string, with plain getters and setters.
 */
package com.priretec.xj.bean.workorder;

public class MovementAddressBean {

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

    /**
     * Labels the output AddOrderBean rather than the class name, and quotes fid although it is an
     * int.
     */
    @Override
    public String toString() {
        return "AddOrderBean{" +
                "fid='" + fid + '\'' +
                ", orderType='" + orderType + '\'' +
                ", detailsPayment='" + detailsPayment + '\'' +
                '}';
    }
}
