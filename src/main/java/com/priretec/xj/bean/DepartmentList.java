/*
 * One department as a code and a name, read-only; toString returns only the name.
 */
package com.priretec.xj.bean;

/**
 * 科室
 */
public class DepartmentList {

    private String departmentCode;
    private String departmentName;

    public String getDepartmentCode() {
        return departmentCode;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    // 列表中显示科室名
    @Override
    public String toString() {
        return departmentName;
    }
}
