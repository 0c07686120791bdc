/*
 * Holds eleven public string fields, from Name to ImgUrl, with no logic. Any mapping by field name
 * sees the capitalized names exactly as written.
 */
package com.priretec.xj.bean;

public class ImgInfoBean {
   public String Name;
   public String Address;
   public String Person;
   public String Capital;
   public String Type;
   public String Business;
   public String Period;
   public String RegNum;
   public String ComposingForm;
   public String RequestId;
   public String ImgUrl;
}
