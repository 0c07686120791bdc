package com.priretec.xj.bean;

/**
 * A yes/no style choice built from a string array: its index is the value sent, name is shown.
 */
public class OrderStateOfTheAgentBean {

    private int index;
    private String name;

    public OrderStateOfTheAgentBean(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        return name;
    }
}
