/*
 * Groups ReportInfo entries under a time string and an update state.
 */
package com.priretec.xj.bean;

import java.util.ArrayList;

public class ReportInfoBean {
	public String time;
	public int updateState;

	public ArrayList<ReportInfo> data;
}
