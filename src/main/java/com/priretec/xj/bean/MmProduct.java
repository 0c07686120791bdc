/*
 * Pairs an equipment number with an equipment code, both set by the constructor.
 */
package com.priretec.xj.bean;

public class MmProduct {
	public String equipment_no;

	public String equipment_code;

	public MmProduct(String equipment_no, String equipment_code) {
		super();
		this.equipment_code = equipment_code;
		this.equipment_no = equipment_no;
	}

}
