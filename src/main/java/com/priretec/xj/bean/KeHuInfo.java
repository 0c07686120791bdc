/*
 * Public fields for one entry: codes and contact details as strings, plus amount and total as ints
 * that default to 0.
 */
package com.priretec.xj.bean;

public class KeHuInfo {
    public String customerCode;
    public String customerName;
    public String contacts;
    public String contactWay;
    public String fid;
    public String totalAmount;
    public String positions;
    public int amount;
    public int total;
}
