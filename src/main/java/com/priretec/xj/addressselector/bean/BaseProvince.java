/*
 * Holds a public list of Province entries in one container object.
 */
package com.priretec.xj.addressselector.bean;

import java.util.List;

public class BaseProvince {

    public List<Province> provinceList;
}
