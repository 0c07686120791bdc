/*
 * Declares an empty public class in the adapter package that holds no members.
 */
package com.priretec.xj.ui.adapter;

public class OrderEquipmentListAdapter2 {
}
