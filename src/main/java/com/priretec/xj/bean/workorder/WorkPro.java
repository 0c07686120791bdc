/*
 * Describes one equipment entry of a work order: type code, photo, name, model, size, number and a
 * list of numbers.
 */
package com.priretec.xj.bean.workorder;

import java.util.ArrayList;

public class WorkPro {
    public String equipmentCode;      //设备类型编码
    public String equipmentPhoto;  //设备类型图片
    public String equipmentName;  //设备类型名称
    public String equipmentModel;  //设备型号
    public String equipmentSize;  //设备尺寸
    public String equipmentNo;  //设备编号
    public ArrayList<String> codeList;  //设备编号列表
}
