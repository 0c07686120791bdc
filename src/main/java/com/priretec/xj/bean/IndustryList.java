/*
 * Wraps a single public list of Relation entries named industryList.
 */
package com.priretec.xj.bean;

import java.util.ArrayList;

public class IndustryList {

    public ArrayList<Relation> industryList;
}
