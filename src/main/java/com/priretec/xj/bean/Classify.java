/*
 * Pairs a classification code with its display name, both as strings.
 */
package com.priretec.xj.bean;

public class Classify {
    public String classify_code;
    public String classify_name;
}
