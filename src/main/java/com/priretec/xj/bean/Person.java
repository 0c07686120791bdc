/*
 * Plain public-field holder for a customer contact, with customer code and name, flags, contact
 * name and way, doctor details, sex, age, photo, hobby, taboo and four reserve strings; it has no
 * methods.
 */
package com.priretec.xj.bean;

public class Person {
	public int fid;
	public String  fcustomerCode;
	public String fcustomerName;
	public String  fisPublicUse;// 是否为公共联系人
	public String  fisCanUse; // 状态
	// 联系人名称
	public String fcontacts;
	// 联系方式
	public String fcontactWay;

	public String socialRelations;//社会关系
	public String fdoctorLevel;//医生级别
	public String fdoctorOffice; //所在科室
	public String sex; //性别
	public String age;//年龄
	public String freserv1;
	public String freserv2;
	public String freserv3;
	public String freserv4;

	public String fheadPortrait;

	public String hobby;//爱好
	public String taboo;//忌讳
}
