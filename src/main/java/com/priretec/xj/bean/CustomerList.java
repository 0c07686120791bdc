/*
 * Holds the customerList of ZZ_Customer entries as one container.
 */
package com.priretec.xj.bean;

import java.util.List;

public class CustomerList {
    public List<ZZ_Customer> customerList;

}
