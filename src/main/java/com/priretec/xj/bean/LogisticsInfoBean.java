package com.priretec.xj.bean;

/**
 * One entry of a shipment's tracking (getLogisticsInfo): what happened and when. LogisticsInfoAdapter
 * shows both.
 */
public class LogisticsInfoBean {

    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
