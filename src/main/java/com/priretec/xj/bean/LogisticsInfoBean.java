package com.priretec.xj.bean;

/**
 * One entry of a shipment's tracking (getLogisticsInfo). The app reads no field of it: its rows
 * are drawn by LogisticsInfoAdapter, which is not in the tree.
 */
public class LogisticsInfoBean {
}
