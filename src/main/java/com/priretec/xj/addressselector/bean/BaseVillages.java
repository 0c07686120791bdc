/*
 * Holds a public list of Village entries in one container object.
 */
package com.priretec.xj.addressselector.bean;

import java.util.List;

public class BaseVillages {

    public List<Village> villageList;

}
