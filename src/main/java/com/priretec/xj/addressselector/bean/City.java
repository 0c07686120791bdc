/*
 * Plain holder pairing a city's code string with its name string.
 */
package com.priretec.xj.addressselector.bean;

public class City {

    public String code;
    public String name;

}
