/*
 * Holds a public list of City entries in one container object.
 */
package com.priretec.xj.addressselector.bean;

import java.util.List;

public class BaseCitys {

    public List<City> cityList;


}
