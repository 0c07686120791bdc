/*
 * Holds a business-card recognition result as a list of name/value pairs. Neither class has
 * setters or a constructor, so the list and its pairs are filled by reflection or stay null.
 */
package com.priretec.xj.bean;

import java.util.List;

/**
 * 名片识别结果: one name/value pair per recognised field.
 */
public class NameCardInfoBean {

    private List<BusinessCardInfosBean> businessCardInfos;

    public List<BusinessCardInfosBean> getBusinessCardInfos() {
        return businessCardInfos;
    }

    public static class BusinessCardInfosBean {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
