/*
 * Holds a list of KeHuInfo entries alongside two int counts.
 */
package com.priretec.xj.bean;

import java.util.List;

public class KeHuGuanXiBean {
    public int completeCount;
    public int listCount;
    public List<com.priretec.xj.bean.KeHuInfo> list;
}
