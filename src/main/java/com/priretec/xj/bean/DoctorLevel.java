/*
 * Pairs a string id with a display name through public fields.
 */
package com.priretec.xj.bean;

public class DoctorLevel {

	public String id;
	public String name;
}
