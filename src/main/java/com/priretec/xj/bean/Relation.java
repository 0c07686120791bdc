/*
 * Dictionary-style entry with an id, name, value, description and four reserve strings; it has no
 * methods.
 */
package com.priretec.xj.bean;

public class Relation {
	public int fid;
	public String name;
	public String value;
	public String fdesc;
	/**
	 * 预留字段
	 */
	public String freserv1;
	public String freserv2;
	public String freserv3;
	public String freserv4;
}
