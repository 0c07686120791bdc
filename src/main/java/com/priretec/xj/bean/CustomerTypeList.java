/*
 * Holds personList, a list of CustomerType name and value pairs.
 */
package com.priretec.xj.bean;

import java.util.ArrayList;

public class CustomerTypeList {
    public ArrayList<CustomerType> personList;
}
