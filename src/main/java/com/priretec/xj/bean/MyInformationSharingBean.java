/*
 * Read-only record of one of the user's own requests: approval state, customer name and creation
 * time, all as strings.
 */
package com.priretec.xj.bean;

/**
 * 我的客户共享申请. fisApprove: "0" 未审批, "1" 同意, "2" 驳回.
 */
public class MyInformationSharingBean {

    private String fisApprove;
    private String customerName;
    private String createTime;

    public String getFisApprove() {
        return fisApprove;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
