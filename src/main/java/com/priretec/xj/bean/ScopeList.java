/*
 * Holds Relation entries under the field name scopeList, reusing the Relation type.
 */
package com.priretec.xj.bean;

import java.util.ArrayList;

public class ScopeList {
	public ArrayList<Relation> scopeList;
}
