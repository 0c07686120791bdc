/*
 * Serializable spare-part record with code, name, model, photo and count fields. The constructor
 * fills these five fields and leaves the parts field null until it is assigned directly.
 */
package com.priretec.xj.bean;

import java.io.Serializable;

/**
 * 零配件
 */

public class ComParts implements Serializable {

    public String parts_code;
    public String parts_name;
    public String parts_model;
    public String parts;
    public String parts_photo;
    public int parts_count = 0;

    public ComParts(String parts_code, String parts_name, String parts_model, String parts_photo, int parts_count) {
        this.parts_code = parts_code;
        this.parts_name = parts_name;
        this.parts_model = parts_model;
        this.parts_count = parts_count;
        this.parts_photo = parts_photo;
    }
}
