/*
 * Plain holder of three public strings, with no methods or behaviour.
 */
package com.priretec.xj.bean;

public class SelfBean {
	/**
	 * 名字
	 */
	public String fname;
	/**
	 * 网址
	 */
	public String furl;
	/**
	 * 图片地址
	 */
	public String fvalue;
}
