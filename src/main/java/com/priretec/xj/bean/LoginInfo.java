/*
 * Holds two public string fields, phonename and phoneid, with no logic.
 */
package com.priretec.xj.bean;

public class LoginInfo {
	public String phonename;
	public String phoneid;
}
