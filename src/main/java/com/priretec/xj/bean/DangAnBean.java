/*
 * Flat string record about a person: age, sex and phone, hobbies and taboos, an introduction,
 * hospital and company with their posts, region codes and names, and founder details.
 */
package com.priretec.xj.bean;

public class DangAnBean {

    public String fid;
    public String personName;
    public String companyCode;
    public String createTime;
    public String age;
    public String sex;
    public String phone;
    public String hospitalCode;
    /**
     * The region code fields have matching name fields further down, for example provinceCode with
     * provinceName, and the two should be kept in step.
     */
    public String provinceCode;
    public String cityCode;
    public String districtCode;
    public String levelId;
    public String hobby;
    public String taboo;
    public String expertIntroduce;
    public String provinceName;
    public String cityName;
    public String districtName;
    public String hospital;
    public String company;
    public String companyPost;
    public String hospitalPost;
    public String founderCode;
    public String founderName;

}
