/*
 * Pairs a list of Product entries with a separately stored count.
 */
package com.priretec.xj.bean;

import java.util.ArrayList;

public class SysProduct {
    public ArrayList<Product> list;

    public int count;
}
