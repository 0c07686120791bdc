/*
 * Stores a combined fdate value and a location, and splits fdate on single spaces to derive
 * separate date and time parts.
 */
package com.priretec.xj.bean;

public class CheckInfo {

    private String date;
    private String fdate;

    public String getFdate() {
        return fdate;
    }

    public void setFdate(String fdate) {
        this.fdate = fdate;
    }

    public String getFlocation() {
        return flocation;
    }

    public void setFlocation(String flocation) {
        this.flocation = flocation;
    }

    private String flocation;
    private String time;

    /**
     * Returns the text before the first space, so "A B" gives "A"; a null fdate gives "".
     */
    public String getDate() {
        if (fdate == null) return "";
        String[] ss = fdate.split(" ");
        if (ss.length >= 1) {
            return ss[0];
        }
        return fdate;
    }

    /**
     * Returns the second space-separated token; if there is none, it returns fdate unchanged, and
     * a null fdate gives "".
     */
    public String getTime() {
        if (fdate == null) return "";
        String[] ss = fdate.split(" ");
        if (ss.length >= 2) {
            return ss[1];
        }
        return fdate;
    }
}
