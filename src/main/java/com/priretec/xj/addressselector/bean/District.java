/*
 * Plain holder pairing a district's code string with its name string.
 */
package com.priretec.xj.addressselector.bean;

public class District {

    public String code;
    public String name;


}
