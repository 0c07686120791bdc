/*
 * Holds a typeList of Relation entries as one container object.
 */
package com.priretec.xj.bean;

import java.util.ArrayList;

public class ComDicTypeList {
    public ArrayList<Relation> typeList;
}
