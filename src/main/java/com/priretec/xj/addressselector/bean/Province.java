/*
 * Code and name pair for a province, whose toString yields only the name.
 */
package com.priretec.xj.addressselector.bean;

public class Province {
    public String code;
    public String name;
    @Override
    public String toString() {
        return name;
    }
}
