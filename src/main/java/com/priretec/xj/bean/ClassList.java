/*
 * Holds the list of Classify entries under the field equipmentGellassifyList.
 */
package com.priretec.xj.bean;

import java.util.List;

public class ClassList {
    public List<Classify> equipmentGellassifyList;


}
