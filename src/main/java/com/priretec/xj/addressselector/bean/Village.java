/*
 * Plain holder pairing a village's code string with its name string.
 */
package com.priretec.xj.addressselector.bean;

public class Village  {

    public String code;
    public String name;
}
