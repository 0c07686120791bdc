/*
 * Holds one work order as public string fields, plus a list of equipment entries and a list of
 * parts attached to it. There are no methods, so callers read and write the fields directly.
 */
package com.priretec.xj.bean.workorder;

import com.priretec.xj.bean.ComParts;

import java.util.ArrayList;

/**
 * 工单概览
 *
 */
public class WorkOrderInfo {
    public String contacts;          //联系人
    public String mount_photo;
    public String mount_name;
    public String contact_way;  //联系方式
    public String buy_date;//   购买日期
    public String org;//        科室
    public String full_name;//     设备名称
    public String fcode;//      设备类型
    public String fname;//      设备名称
    public String flevel;//    设备级别
    public String describes;//  问题描述
    public String fcreat_time;//    报单时间
    public String overhaul_name;//    报修人
    public String appoint_code;//预约工程师ID
    public String appoint_name;//   预约工程师
    public String appoint_time;//   预约时间
    public String repair_name;//    维修方式
    public String repair_date;//    预计完成时间
    public String mount_code;
    public String mount_date;
    public String overhaul_process;
    public String signPhoto;          //签字图片
    public String overhaul_date;
    public String overhaul_photo;
    public String deliver_person;
    public String deliver_date;
    public String deliver_photo;
    public String problem_photo;
    public String remarks;
    public String customer_unit_code;
    public String customer_unit_name;
    public String user_advice;
    public String fis_insure;
    /**
     * Equipment entries of this order, each with its own list of numbers. The field is null until
     * a caller assigns a list.
     */
    public ArrayList<WorkPro> equipmentList;
    /**
     * Parts attached to this order. These are the same element type that the parts bottom sheet
     * lists and edits.
     */
    public ArrayList<ComParts> partsList;

}
