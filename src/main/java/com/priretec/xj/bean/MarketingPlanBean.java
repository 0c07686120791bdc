/*
 * Immutable triple of name, code and amount, all set once by the constructor and kept as strings,
 * with no parsing of the amount.
 */
package com.priretec.xj.bean;

/**
 * 销售计划条目 (sample data only): product name, model code and amount.
 */
public class MarketingPlanBean {

    private String name;
    private String code;
    private String amount;

    public MarketingPlanBean(String name, String code, String amount) {
        this.name = name;
        this.code = code;
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getAmount() {
        return amount;
    }
}
