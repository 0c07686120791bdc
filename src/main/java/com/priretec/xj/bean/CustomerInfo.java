/*
 * Flat record of one customer's details, all as strings: company and contact data, bank and
 * registration numbers, image URLs, classification values and address levels from province down to
 * village.
 */
package com.priretec.xj.bean;

public class CustomerInfo {

    public String address;
    public String assessment;
    public String assessmentName;
    /**
     * Many fields pair with a ...Name counterpart, for example city with cityName and province
     * with provinceName, so changing one side should keep the other in step.
     */
    public String city;
    public String cityName;
    public String companyAddress;
    public String companyName;
    public String contactWay;
    public String contacts;
    public String credentialsImgUrl;
    public String currency;
    public String customerArea;
    public String customerAreaName;
    public String customerCode;
    public String customerCodeName;
    public String district;
    public String districtName;
    public String fownerName;
    public String freserv1;
    public String freserv10;
    public String ftype;
    public String ftypeName;
    public String industry;
    public String industryName;
    public String licenseImgUrl;
    public String openBank;
    public String openName;
    public String phone;
    public String province;
    public String provinceName;
    public String registrationNum;
    public String relation;
    public String relationName;
    public String remarks;
    public String scope;
    public String scopeName;
    public String shortName;
    public String town;
    public String townName;
    public String village;
    public String villageName;
    public String zipCode;
    public String fname;
}
