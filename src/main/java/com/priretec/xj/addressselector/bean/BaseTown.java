/*
 * Holds a public list of Town entries in one container object.
 */
package com.priretec.xj.addressselector.bean;

import java.util.List;

public class BaseTown {

    public List<Town> townList;

}
