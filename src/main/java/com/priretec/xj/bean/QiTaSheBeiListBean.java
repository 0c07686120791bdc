/*
 * Pairs a list of QiTaSheBeiBean with a count stored separately, not derived from the list size.
 */
package com.priretec.xj.bean;

import java.util.List;

public class QiTaSheBeiListBean {
	public List<QiTaSheBeiBean> equipmentList;
	public int equipmentCount;
}
