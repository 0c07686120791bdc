/*
 * Couples a code string with a checked flag, both set through the constructor.
 */
package com.priretec.xj.bean;

public class CodeCheckBean {
    public String code;
    public boolean isCheck;

    public CodeCheckBean(String code, boolean isCheck) {
        this.code = code;
        this.isCheck = isCheck;
    }
}
