/*
 * Minimal contact record: id, contact name and contact way, all public strings.
 */
package com.priretec.xj.bean;

public class PersonBean {
	public String fid;
	public String fcontacts;
	public String fcontactWay;
}
