package com.priretec.xj.bean;

/**
 * One row of a declaration's "detail" JSON. fid names an existing row and delete removes it;
 * both are left unset for new rows.
 */
public class DeclarationOrderBean {

    private String fid;
    private String fcount;
    private String fequipmentNo;
    private boolean delete;

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setFcount(String fcount) {
        this.fcount = fcount;
    }

    public void setFequipmentNo(String fequipmentNo) {
        this.fequipmentNo = fequipmentNo;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
