/*
 * Splits overhaul order rows into a done list and an undone list of the nested DoneListBean type.
 * Each list getter stamps every row's orderStatus with "done" or "undone" and then returns the
 * same list, so the status a caller sees depends on the getter last used. Both lists must be set
 * before their getters run. The row keeps two overhaul date fields and two customer name fields
 * side by side.
 */
package com.priretec.xj.bean.workorder;

import java.util.List;

public class OverhaulOrder {

    private List<DoneListBean> doneList;
    private List<DoneListBean> undoneList;

    /**
     * Sets orderStatus to "done" on every row in place, on every call; an empty list comes back
     * unchanged.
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
     * Same walk as getDoneList with "undone"; a row object shared by both lists keeps the label of
     * the getter that ran last.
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
     * One overhaul row. fcode, result_final, result_date and equipment_code are public with no
     * accessors.
     */
    public static class DoneListBean {
        private int fid;
        private String equipment_name;
        private String equipment_no;
        public String fcode;
        /**
         * Typed Object, so callers must check or cast whatever value it holds; the string date
         * lives in overhaul_date.
         */
        private Object overhaulDate;
        private String overhaul_date;
        public String result_final;
        private String state;
        public String result_date;
        public String equipment_code;
        private String customer_unit_name;
        private String customer_name;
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
         * customer_name and customer_unit_name are separate fields with their own accessors,
         * unlike MountOrder, where getCustomer_name returns the unit name.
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
    }
}
