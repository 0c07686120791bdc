/*
 * Wraps an ArrayList of Relation under the field name relationList.
 */
package com.priretec.xj.bean;

import java.util.ArrayList;

public class RelationList {
	public ArrayList<Relation> relationList;
}
