/*
 * Wraps a single equipment name string in a public field.
 */
package com.priretec.xj.bean.workorder;

public class EquipmentName {
    public String equipmentName;
}
