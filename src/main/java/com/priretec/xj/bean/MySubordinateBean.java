/*
 * Read-only record of a subordinate's full name, user code and head portrait. With no setters or
 * constructor, its fields are filled by reflection or stay null.
 */
package com.priretec.xj.bean;

/**
 * 下属
 */
public class MySubordinateBean {

    private String full_name;
    private String user_code;
    private String head_portrait;

    public String getFull_name() {
        return full_name;
    }

    public String getUser_code() {
        return user_code;
    }

    public String getHead_portrait() {
        return head_portrait;
    }
}
