/*
 * Holds an order owner's name, user code, job and division. toString returns the name, so any
 * adapter that renders items through toString shows the name.
 */
package com.priretec.xj.bean;

/**
 * 订单所有人
 */
public class OrderOwnerBean {

    private String fullName;
    private String userCode;
    private String job;
    private String division;

    public OrderOwnerBean(String fullName, String userCode, String job, String division) {
        this.fullName = fullName;
        this.userCode = userCode;
        this.job = job;
        this.division = division;
    }

    public String getFullName() {
        return fullName;
    }

    public String getUserCode() {
        return userCode;
    }

    // 列表中显示姓名
    @Override
    public String toString() {
        return fullName;
    }
}
