/*
 * Combines in one class the fields found across the overhaul and repair row types: ids, equipment
 * and customer names, overhaul, report and repair dates, results and an orderStatus. Nothing here
 * fills orderStatus, so unlike the list wrappers it holds only what a caller sets. hospital_name,
 * reportDate, repair_date and visit_final have no accessors in this class.
 */
package com.priretec.xj.bean.workorder;

public class WokerOrderBean {

    public String equipment_code;
    public String fcode;
    public String customer_unit_name;
    private int fid;
    private String equipment_name;
    private String customer_name;
    private int hospital_name;
    private String equipment_no;
    private String state;
    private Object overhaulDate;
    private String overhaul_date;
    private String reportDate;
    private String repair_date;
    public String result_date;
    private String visit_final;
    public String result_final;
    private String orderStatus;

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getEquipment_name() {
        return equipment_name;
    }

    public void setEquipment_name(String equipment_name) {
        this.equipment_name = equipment_name;
    }

    public String getEquipment_no() {
        return equipment_no;
    }

    public void setEquipment_no(String equipment_no) {
        this.equipment_no = equipment_no;
    }

    /**
     * Typed Object, so its value must be type-checked by callers; the string date is
     * overhaul_date.
     */
    public Object getOverhaulDate() {
        return overhaulDate;
    }

    public void setOverhaulDate(Object overhaulDate) {
        this.overhaulDate = overhaulDate;
    }

    /**
     * getOverhaul_data_start and its setter read and write overhaul_date, not overhaulDate.
     */
    public String getOverhaul_data_start() {
        return overhaul_date;
    }

    public void setOverhaul_data_start(String overhaul_data_start) {
        this.overhaul_date = overhaul_data_start;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * customer_name is separate from the public customer_unit_name, which has its own accessors
     * below.
     */
    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_unit_name() {
        return customer_unit_name;
    }

    public void setCustomer_unit_name(String customer_unit_name) {
        this.customer_unit_name = customer_unit_name;
    }

    /**
     * equipment_code is public and has this getter but no setter, so callers assign the field
     * directly.
     */
    public String getEquipment_code() {
        return equipment_code;
    }
}
