package com.priretec.xj.bean;

/**
 * One day of a month's movements; sign "1" marks a day that has any.
 */
public class MyMonthMovementBean {

    private String sign;
    private String date;

    public String getSign() {
        return sign;
    }

    public String getDate() {
        return date;
    }
}
