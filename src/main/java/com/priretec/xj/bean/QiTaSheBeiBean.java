/*
 * Serializable record of one equipment item (name, model, photos, in and overdue times,
 * manufacturer, department, amount and creator), all public strings with no methods.
 */
package com.priretec.xj.bean;

import java.io.Serializable;

public class QiTaSheBeiBean implements Serializable {
	public String fid;
	public String equipmentName;
	public String equipmentModel;
	public String equipmentPhotoes;
	public String inTheTime;
	public String overdueTime;
	public String equipmentManufacturer;
	public String departmentCode;
	public String departmentName;
	public String totalAmount;
	public String createUser;
	public String createUserCode;
	public String createTime;
}
