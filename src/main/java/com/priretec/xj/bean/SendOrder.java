/*
 * Holds appointment, contact, customer, equipment and delivery fields with no methods at all. The
 * public fields are read and set directly, while private ones such as contacts and fid can be
 * reached only through reflection.
 */
package com.priretec.xj.bean;

public class SendOrder {
    public String appointCode;
    public String appointName;
    public String appointTime;
    private String contactWay;
    private String contacts;
    private String customerUnitName;
    private int equipmentModel;
    private String equipmentName;
    public String equipmentSize;
    public String deliverDate;
    public String deliverPerson;

    private String deliverPhoto;
    private String equipmentCode;
    private String equipmentPhoto;
    public String equipments;
    public String forecast_time;
    private int fid;

}
