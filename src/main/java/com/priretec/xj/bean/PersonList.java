/*
 * Wraps an ArrayList of Person under the field name personList.
 */
package com.priretec.xj.bean;

import java.util.ArrayList;

public class PersonList {
	public ArrayList<Person> personList;
}
