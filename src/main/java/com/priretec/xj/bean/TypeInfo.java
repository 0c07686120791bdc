package com.priretec.xj.bean;

/**
 * 字典项 (getGlobalByFgname): a name shown and the value sent.
 */
public class TypeInfo {

    public String fname;
    public String fvalue;

    public String getFname() {
        return fname;
    }

    public String getFvalue() {
        return fvalue;
    }
}
