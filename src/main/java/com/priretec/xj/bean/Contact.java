/*
 * Serializable contact record tied to a customer code and name, holding personal details, office
 * and level values with their names, two usage flags and a portrait.
 */
package com.priretec.xj.bean;

import java.io.Serializable;

public class Contact implements Serializable {

    public String fid;
    public String fcustomer_code;
    public String fcustomer_name;
    public String fcontacts;
    public String fcontact_way;
    public String sex;
    public String age;
    public String socialRelations;
    public String hobby;
    public String taboo;
    public String fdoctor_office;
    public String fdoctor_level;
    public String fofficeName;
    public String flevelName;
    public String fis_public_use;
    public String fis_can_use;
    public String fhead_portrait;
    /**
     * Defaults to false on each new instance.
     */
    public boolean isChoose = false;

}
