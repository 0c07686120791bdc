/*
 * Read-only record of one request: its fid, the customer name, the approver name and the creation
 * time, all as strings exposed only through getters.
 */
package com.priretec.xj.bean;

/**
 * 待审批的客户共享申请
 */
public class InformationSharingBean {

    private String fid;
    private String customerName;
    private String approveName;
    private String createTime;

    public String getFid() {
        return fid;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getApproveName() {
        return approveName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
