/*
 * Carries a time string, a text string and an int siteIsCheck.
 */
package com.priretec.xj.bean;

public class TimeBean {

    public String siteTime;
    public String siteString;
    public int siteIsCheck;
}
