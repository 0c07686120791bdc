/*
 * Holds a public list of District entries in one container object.
 */
package com.priretec.xj.addressselector.bean;

import java.util.List;

public class BaseDistrict  {

    public List<District> districtList;


}
