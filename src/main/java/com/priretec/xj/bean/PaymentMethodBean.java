/*
 * Holds one dictionary entry describing a payment method: its id, dictionary group name and value,
 * business name and value, and four reserve fields. It has only the implicit no-argument
 * constructor and no parcel support, so it is filled through its setters. toString returns just
 * the business name, so anything that renders these objects by their string form shows that name.
 */
package com.priretec.xj.bean;

/**
 * 支付方式
 */

public class PaymentMethodBean {
    private int fid; //字典表 id
    private String fgname; //字典名 
    private String fgvalue; //字典值 
    private String fname; //业务名 
    private String fvalue; //业务值 
    /**
     * The four reserve fields are typed Object, so callers must check or cast the runtime type
     * before using a value.
     */
    private Object freserv1; //预留字段 
    private Object freserv2; //预留字段 
    private Object freserv3; //预留字段 
    private Object freserv4; //预留字段

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getFgname() {
        return fgname;
    }

    public void setFgname(String fgname) {
        this.fgname = fgname;
    }

    public String getFgvalue() {
        return fgvalue;
    }

    public void setFgvalue(String fgvalue) {
        this.fgvalue = fgvalue;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getFvalue() {
        return fvalue;
    }

    public void setFvalue(String fvalue) {
        this.fvalue = fvalue;
    }

    public Object getFreserv1() {
        return freserv1;
    }

    public void setFreserv1(Object freserv1) {
        this.freserv1 = freserv1;
    }

    public Object getFreserv2() {
        return freserv2;
    }

    public void setFreserv2(Object freserv2) {
        this.freserv2 = freserv2;
    }

    public Object getFreserv3() {
        return freserv3;
    }

    public void setFreserv3(Object freserv3) {
        this.freserv3 = freserv3;
    }

    public Object getFreserv4() {
        return freserv4;
    }

    public void setFreserv4(Object freserv4) {
        this.freserv4 = freserv4;
    }

    // 列表中显示业务名
    @Override
    public String toString() {
        // A null fname makes toString return null, which a caller that displays or concatenates
        // the result has to allow for.
        return fname;
    }
}
