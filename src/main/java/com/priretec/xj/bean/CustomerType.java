/*
 * Pairs a customer type's display name fname with its value fvalue.
 */
package com.priretec.xj.bean;

public class CustomerType {

    public String fname;
    public String fvalue;

}
