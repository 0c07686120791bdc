/*
 * Holds one row of an order list: code, type, equipment name and code, final result and its date,
 * numeric id and customer unit name. fcode is public and has no accessors; the other fields go
 * through getters and setters.
 */
package com.priretec.xj.bean.workorder;

public class AllOrder {

    public String fcode;
    private String ftype;
    private String equipment_name;
    private String result_final;
    private String result_date;
    private int fid;
    private String equipment_code;
    private String customer_unit_name;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    /**
     * Despite the hospital wording, this getter and setHospital_name read and write
     * customer_unit_name; the class has no separate hospital field.
     */
    public String getHospital_name() {
        return customer_unit_name;
    }

    public void setHospital_name(String hospital_name) {
        this.customer_unit_name = hospital_name;
    }

    public String getEquipment_name() {
        return equipment_name;
    }

    public void setEquipment_name(String equipment_name) {
        this.equipment_name = equipment_name;
    }

    public String getFtype() {
        return ftype;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }

    public String getResult_final() {
        return result_final;
    }

    public void setResult_final(String result_final) {
        this.result_final = result_final;
    }

    public String getResult_date() {
        return result_date;
    }

    public void setResult_date(String result_date) {
        this.result_date = result_date;
    }

    public String getEquipment_code() {
        return equipment_code;
    }

    public void setEquipment_code(String equipment_code) {
        this.equipment_code = equipment_code;
    }
}
