/*
 * Wraps a list of Product under the field name equipmentList.
 */
package com.priretec.xj.bean;

import java.util.List;

public class ProductList {
    public List<Product> equipmentList;
}
