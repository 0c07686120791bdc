/*
 * Splits repair order rows into a done list and an undone list of the nested DoneListBean type.
 * Each list getter writes "done" or "undone" into every row's orderStatus before returning the
 * same list object. Both lists must be set before their getters are called. The row holds two
 * report-date fields that look alike but are stored separately.
 */
package com.priretec.xj.bean.workorder;

import java.util.List;

public class RepairOrder {

    private List<DoneListBean> doneList;
    private List<DoneListBean> undoneList;

    /**
     * Stamps "done" onto each row in place on every call. For example, two rows give two
     * orderStatus values of "done", and an empty list returns unchanged.
     */
    public List<DoneListBean> getDoneList() {
        for (int i = 0; i < doneList.size(); i++) {
            doneList.get(i).setOrderStatus("done");

        }
        return doneList;
    }

    public void setDoneList(List<DoneListBean> doneList) {
        this.doneList = doneList;
    }

    /**
     * Stamps "undone" the same way; a row in both lists keeps whichever label was written last.
     */
    public List<DoneListBean> getUndoneList() {
        for (int i = 0; i < undoneList.size(); i++) {
            undoneList.get(i).setOrderStatus("undone");

        }
        return undoneList;
    }

    public void setUndoneList(List<DoneListBean> undoneList) {
        this.undoneList = undoneList;
    }

    /**
     * One repair row. fcode, result_final and result_date are public with no accessors, and some
     * private fields are declared further down, between accessors.
     */
    public static class DoneListBean {
        private int fid;
        private String equipment_name;
        private String visit_final;
        private String reportDate;
        public String result_final;
        public String result_date;
        public String fcode;
        private String customer_unit_name;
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

        public String getVisit_final() {
            return visit_final;
        }

        public void setVisit_final(String visit_final) {
            this.visit_final = visit_final;
        }

        /**
         * Returns reportDate, which is separate from repair_date behind getReport_date.
         */
        public String getReportDate() {
            return reportDate;
        }

        public void setReportDate(String reportDate) {
            this.reportDate = reportDate;
        }
        private String equipment_code;

        public String getEquipment_code() {
            return equipment_code;
        }

        public void setEquipment_code(String equipment_code) {
            this.equipment_code = equipment_code;
        }

        /**
         * getCustomer_name and setCustomer_name read and write customer_unit_name.
         */
        public String getCustomer_name() {
            return customer_unit_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_unit_name = customer_name;
        }

        /**
         * Typed int, unlike the string names of the other fields.
         */
        private int hospital_name;

        public int getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(int hospital_name) {
            this.hospital_name = hospital_name;
        }

        private String repair_date;

        /**
         * getReport_date returns repair_date, not reportDate, so the two report getters can return
         * different values.
         */
        public String getReport_date() {
            return repair_date;
        }

        public void setReport_date(String report_date) {
            this.repair_date = report_date;
        }

    }
}
