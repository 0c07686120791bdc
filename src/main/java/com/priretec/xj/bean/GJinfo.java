/*
 * Groups one record's code, date, name and location strings with a public list of PersonBean
 * entries.
 */
package com.priretec.xj.bean;

import java.util.ArrayList;

public class GJinfo {
    public String fid;
    public String fcode;
    public String fdate;
    public String fname;
    public String flocation;
    public String user_code;
    public String user_record;
    public ArrayList<PersonBean> psersonList;
}
