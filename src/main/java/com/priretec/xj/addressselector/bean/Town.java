/*
 * Plain holder pairing a town's code string with its name string.
 */
package com.priretec.xj.addressselector.bean;

public class Town {

    public String code;
    public String name;
}
