/*
 * Maps one order's JSON record onto Java fields through Gson's SerializedName, and implements
 * Serializable so the object can also go through Java serialization. Several fields carry Java
 * names unlike their keys: full_name is stored as appointMan, fcreat_time as appointTime, flevel
 * as taskLevel and repair_way as repairWay, with the photo and equipment fields renamed to camel
 * case too. Private fields are reached through getters and setters, and public ones are read
 * directly. Dates and photos stay plain strings, with no parsing here.
 */
package com.priretec.xj.bean.workorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderInfo implements Serializable {

    /**
     * Every field has an explicit SerializedName, so Gson matches on the annotation string rather
     * than the field name; a key change in the JSON must be made here.
     */
    @SerializedName("fcode")
    public String fcode;

    @SerializedName("equipment_code")
    private String equipmentCode;

    /**
     * The JSON full_name lands in appointMan and is read back through getAppointMan.
     */
    @SerializedName("full_name")
    private String appointMan;

    /**
     * fcreat_time is kept as received; this class does no date conversion.
     */
    @SerializedName("fcreat_time")
    private String appointTime;

    /**
     * flevel is stored as a string, so any ordering of levels has to be done by callers.
     */
    @SerializedName("flevel")
    private String taskLevel;

    @SerializedName("equipment_no")
    private String equipmentNo;

    @SerializedName("mount_photo")
    private String mountPhoto;

    @SerializedName("problem_photo")
    private String problemPhoto;

    @SerializedName("overhaul_photo")
    private String overhaulPhoto;

    @SerializedName("describes")
    private String describes;

    @SerializedName("remarks")
    private String remarks;

    @SerializedName("repair_name")
    public String repair_name;

    /**
     * Only this field and the photo and equipment fields are renamed; repair_name, overhaul_name
     * and the other public fields keep their JSON names.
     */
    @SerializedName("repair_way")
    public String repairWay;

    @SerializedName("overhaul_name")
    public String overhaul_name;

    @SerializedName("equipment_model")
    public String equipment_model;

    @SerializedName("equipment_name")
    public String equipment_name;


    @SerializedName("mount_date")
    public String mount_date;

    @SerializedName("repair_date")
    public String repair_date;

    @SerializedName("overhaul_date")
    public String overhaul_date;

    @SerializedName("customer_unit_name")
    public String customerUnitName;

    @SerializedName("contacts")
    public String contacts;

    @SerializedName("contact_way")
    public String contact_way;

    @SerializedName("user_advice")
    public String user_advice;

    @SerializedName("org")
    public String org;

    @SerializedName("fname")
    public String fname;

    /**
     * Unlike the public fields above, overhaul_process is private and reached through
     * setOverhaul_process and getOverhaul_process.
     */
    @SerializedName("overhaul_process")
    private String overhaul_process;

    public String getEquipmentCode() {
        return equipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }


    /**
     * These three setters are grouped apart from their getters, which sit near the end of the
     * class.
     */
    public void setAppointMan(String appointMan) {
        this.appointMan = appointMan;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public void setTaskLevel(String taskLevel) {
        this.taskLevel = taskLevel;
    }

    public String getEquipmentNo() {
        return equipmentNo;
    }

    public void setEquipmentNo(String equipmentNo) {
        this.equipmentNo = equipmentNo;
    }

    public String getOverhaulPhoto() {
        return overhaulPhoto;
    }

    public void setOverhaulPhoto(String overhaulPhoto) {
        this.overhaulPhoto = overhaulPhoto;
    }

    public String getProblemPhoto() {
        return problemPhoto;
    }

    public void setProblemPhoto(String problemPhoto) {
        this.problemPhoto = problemPhoto;
    }

    public String getMountPhoto() {
        return mountPhoto;
    }

    public void setMountPhoto(String mountPhoto) {
        this.mountPhoto = mountPhoto;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public void setOverhaul_process(String overhaul_process) {
        this.overhaul_process = overhaul_process;
    }

    public String getAppointMan() {
        return appointMan;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public String getTaskLevel() {
        return taskLevel;
    }

    public String getOverhaul_process() {
        return overhaul_process;
    }

}
