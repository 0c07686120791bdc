package com.priretec.xj.bean.workorder;

/**
 * 客户 with its map position (fxway longitude, fyway latitude). customer_code is the customer
 * type: 01 hospital, 02 dealer, others.
 */
public class Customer {

    private String fid;
    private String fname;
    private double fxway;
    private double fyway;
    public String customer_code;

    public String getFid() {
        return fid;
    }

    public String getFname() {
        return fname;
    }

    public double getFxway() {
        return fxway;
    }

    public double getFyway() {
        return fyway;
    }
}
