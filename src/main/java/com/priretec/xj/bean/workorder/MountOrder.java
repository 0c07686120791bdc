/*
 * Groups mount order rows into a done list and an undone list, both of the nested DoneListBean
 * type. Each list getter walks its list and stamps every row's orderStatus before returning that
 * same list object. A row's status therefore reflects the list it was last read from. Both lists
 * must be set before their getters are called.
 */
package com.priretec.xj.bean.workorder;

import java.util.List;

public class MountOrder {

    private List<DoneListBean> doneList;
    private List<DoneListBean> undoneList;

    /**
     * Overwrites orderStatus on every call, changing the row objects in place. For example, a list
     * of three rows comes back with all three set to "done", and an empty list is returned as is.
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
     * Mirror of getDoneList for the undone rows. If the same row object sits in both lists, it
     * ends with the status of whichever getter ran last.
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
     * One mount order row, used for the undone list too. fcode, result_date and result_final are
     * public with no accessors, and orderStatus is filled by the outer getters.
     */
    public static class DoneListBean {
        private int fid;
        private String customer_unit_name;
        private String equipment_name;
        public String fcode;
        private String equipment_code;
        private String mount_date;
        private String orderStatus;
        private String visit_final_sure;
        /**
         * Typed int, unlike the string name fields around it.
         */
        private int hospital_name;
        private String visitDate;
        public String result_date;
        public String result_final;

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

        public String getEquipment_code() {
            return equipment_code;
        }

        public void setEquipment_code(String equipment_code) {
            this.equipment_code = equipment_code;
        }

        public String getVisit_final_sure() {
            return visit_final_sure;
        }

        public void setVisit_final_sure(String visit_final_sure) {
            this.visit_final_sure = visit_final_sure;
        }

        public String getVisitDate() {
            return visitDate;
        }

        public void setVisitDate(String visitDate) {
            this.visitDate = visitDate;
        }

        /**
         * getCustomer_name and setCustomer_name read and write customer_unit_name, the only
         * customer field in this row.
         */
        public String getCustomer_name() {
            return customer_unit_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_unit_name = customer_name;
        }

        /**
         * getVisit_date and setVisit_date map to mount_date, while visitDate is a separate field
         * reached through getVisitDate.
         */
        public String getVisit_date() {
            return mount_date;
        }

        public void setVisit_date(String visit_date) {
            this.mount_date = visit_date;
        }

        public int getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(int hospital_name) {
            this.hospital_name = hospital_name;
        }


    }
}
