/*
 * Wraps a single code string in a public field.
 */
package com.priretec.xj.bean;

public class VersionBean {

    public String code;
}
