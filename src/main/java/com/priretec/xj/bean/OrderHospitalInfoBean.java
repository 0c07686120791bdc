/*
 * Holds a consignee unit's address text, five region values from province down to village, and a
 * list of customer contacts, each with a name and a phone. All fields are read through getters
 * only, so they are filled by reflection or stay null.
 */
package com.priretec.xj.bean;

import java.util.List;

/**
 * 收货单位信息 (appConsigneeByCustomerName): the address codes and the customer's contacts.
 */
public class OrderHospitalInfoBean {

    private String address;
    private String province;
    private String city;
    private String district;
    private String town;
    private String village;
    private List<CustomerPerson> customerPerson;

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTown() {
        return town;
    }

    public String getVillage() {
        return village;
    }

    public List<CustomerPerson> getCustomerPerson() {
        return customerPerson;
    }

    /**
     * One contact of the customer. getCustomerPerson returns null when nothing set the list, so
     * callers should check before iterating.
     */
    public static class CustomerPerson {
        private String customerPersonName;
        private String customerPersonPhone;

        public String getCustomerPersonName() {
            return customerPersonName;
        }

        public String getCustomerPersonPhone() {
            return customerPersonPhone;
        }
    }
}
