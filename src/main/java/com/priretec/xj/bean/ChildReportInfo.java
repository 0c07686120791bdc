/*
 * Serializable record with id, date, time, note, type and user fields, plus an actionList of
 * GJinfo entries.
 */
package com.priretec.xj.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 巡检子报告
 */

public class ChildReportInfo implements Serializable {

    public String fid;
    public String fdate;
    public String ftime;
    public String fnote;
    public String ftype;
    public String fuserName;
    public String fuserCode;
    public ArrayList<GJinfo> actionList;
}
