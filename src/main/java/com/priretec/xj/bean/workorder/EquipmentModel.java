/*
 * Wraps a single equipment model string in a public field.
 */
package com.priretec.xj.bean.workorder;

public class EquipmentModel {
    public String equipmentModel;
}
