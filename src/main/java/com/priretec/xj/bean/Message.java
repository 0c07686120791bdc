/*
 * Carries a message record read from JSON by Gson, and is Serializable so the whole object can
 * travel where Java serialization is used. Several fields have Java names that differ from their
 * JSON keys, as set by @SerializedName: fid fills id, fcontent fills content and ftitle fills
 * title. createTime reads either fcreate_time or fcreateTime. All other fields use their own names
 * as keys, and most have plain accessors.
 */
package com.priretec.xj.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Message implements Serializable {

    @SerializedName("fcode")
    public String fcode;
    @SerializedName("ftype")
    public String ftype;
    /**
     * The JSON key is fid but the Java name is id, so getId and setId work on the value that
     * arrives as fid.
     */
    @SerializedName("fid")
    public String id;
    @SerializedName("fname")
    public String fname;

    @SerializedName("result_final")
    public String result_final;

    @SerializedName("fcontent")
    public String content;
    /**
     * Gson writes this field as fcreate_time and, when reading, also accepts fcreateTime. If both
     * keys are present, the one processed last wins.
     */
    @SerializedName(value = "fcreate_time",alternate = "fcreateTime")
    private String createTime;
    private String fuserId;
    @SerializedName("ftitle")
    private String title;
    /**
     * Fields without an annotation from here down bind to JSON keys that match their names
     * exactly.
     */
    private String furl;

    private String ficon;
    private String fsendTime;
    private String fexpireTime;
    private String ficonhover;
    private String forg;
    private String flevel;
    private String fsendType;
    private String fticker;
    private String freceiveType;
    private String freceiveId;
    private String freceiveAlias;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the String field typed as Object, so callers must cast it before using string
     * methods.
     */
    public Object getFuserId() {
        return fuserId;
    }

    public void setFuserId(String fuserId) {
        this.fuserId = fuserId;
    }

    public String getFurl() {
        return furl;
    }

    public void setFurl(String furl) {
        this.furl = furl;
    }

    public String getFicon() {
        return ficon;
    }

    public void setFicon(String ficon) {
        this.ficon = ficon;
    }

    public String getFsendTime() {
        return fsendTime;
    }

    public void setFsendTime(String fsendTime) {
        this.fsendTime = fsendTime;
    }

    public String getFexpireTime() {
        return fexpireTime;
    }

    public void setFexpireTime(String fexpireTime) {
        this.fexpireTime = fexpireTime;
    }

    public String getFiconhover() {
        return ficonhover;
    }

    public void setFiconhover(String ficonhover) {
        this.ficonhover = ficonhover;
    }

    public String getForg() {
        return forg;
    }

    public void setForg(String forg) {
        this.forg = forg;
    }

    public String getFlevel() {
        return flevel;
    }

    public void setFlevel(String flevel) {
        this.flevel = flevel;
    }

    public String getFsendType() {
        return fsendType;
    }

    public void setFsendType(String fsendType) {
        this.fsendType = fsendType;
    }

    public String getFticker() {
        return fticker;
    }

    public void setFticker(String fticker) {
        this.fticker = fticker;
    }

    public String getFreceiveType() {
        return freceiveType;
    }

    public void setFreceiveType(String freceiveType) {
        this.freceiveType = freceiveType;
    }

    /**
     * Like getFuserId, exposes a String field typed as Object.
     */
    public Object getFreceiveId() {
        return freceiveId;
    }

    public void setFreceiveId(String freceiveId) {
        this.freceiveId = freceiveId;
    }

    public String getFreceiveAlias() {
        return freceiveAlias;
    }

    public void setFreceiveAlias(String freceiveAlias) {
        this.freceiveAlias = freceiveAlias;
    }

    public void save() {
    }
}
