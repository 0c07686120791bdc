/*
 * Public name and id pair, both supplied together through the constructor.
 */
package com.priretec.xj.bean;

public class BasicBean {
    public String name;
    public String id;

    public BasicBean(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
